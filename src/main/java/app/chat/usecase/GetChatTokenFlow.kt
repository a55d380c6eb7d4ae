package app.chat.usecase

import kotlinx.coroutines.flow.FlowCollector

internal class GetChatTokenFlow(
    private val useCase: GetChatTokenUseCase
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<String>>
    ) {
        val response = useCase.repository.getToken()
        // The Result is emitted unchanged, so failures reach the collector as values.
        collector.emit(response)
    }
}
