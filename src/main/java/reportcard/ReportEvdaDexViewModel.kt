/*
 * Reports a card and freezes the primary card through the injected use cases. Each report attempt
 * publishes its progress as Result values on a shared flow and tracks an analytics event on the
 * navigator's state.
 */
package reportcard

import app.analytics.pinevents.AddressConfirmationEvent
import app.analytics.pinevents.BadRequestReportCardFlowEvent
import app.card.CardOperations
import app.card.fendenia.CardStateHolder
import app.card.fendenia.FendeNiaReporter
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import dispatchers.DispatcherProvider
import result.Result
import viewmodel.coroutines.CommonViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ReportEvdaDexViewModel(
    private val reportCardUseCase: FendeNiaReporter,
    val navigator : CardStateHolder,
    private val freezeUseCase: CardOperations,
    analytics : DispatcherProvider
) : CommonViewModel(analytics) {

    /**
     * No replay or buffer: values emitted while nothing collects are dropped, and late collectors
     * miss earlier ones.
     */
    val events = MutableSharedFlow<Result<Unit>>()

    suspend fun reportCard(option: FendeNiaOption) {

        events.emit(Result.Loading)

        // Order is Loading, then Success or Error; Success is emitted before the confirmation
        // event is tracked, and any Exception from the reporter becomes Error.
        try {

            reportCardUseCase.reportFendeNia(option)

            events.emit(Result.Success(Unit))

            navigator.state.track(
                AddressConfirmationEvent()
            )

        } catch (e: Exception) {

            e.printStackTrace()

            events.emit(Result.Error())

            navigator.state.track(
                BadRequestReportCardFlowEvent()
            )
        }
    }

    suspend fun freezePrimaryCard(){
        // Exceptions are not caught here, so they reach the coroutine that called this.
        freezeUseCase.freezeCard()
    }
}
