/*
 * Cold flow that, on each collection, fetches the token Result from useCase.store and emits it
 * once, unchanged.
 */
package app.chat.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetChatTokenFlow(
    private val useCase: ProfileHolder
) : Flow<Result<String>> {

    override suspend fun collect(
        collector: FlowCollector<Result<String>>
    ) {
        val response = useCase.store.getToken()
        collector.emit(response)
    }
}
