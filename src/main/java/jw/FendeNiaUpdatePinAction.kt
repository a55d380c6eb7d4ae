/*
 * Submits the entered new PIN in the view model's main scope and reports the outcome on its events
 * flow: Success plus the confirmation event, or Error plus the bad-request event when an exception
 * is thrown.
 */
package jw

import app.analytics.pinevents.BadRequestPinChangeEvent
import app.analytics.pinevents.ConfirmationScreenPinCustomizedEvent
import jaja.co.uk.presentation.screens.card.fendeNia.updatePin.FendeNiaUpdatePinFragment
import kotlinx.coroutines.launch
import result.Result

class FendeNiaUpdatePinAction(private val fragment: FendeNiaUpdatePinFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.apply {
            mainScope.launch {
                try {
                    changePinUseCase.submitReason(newPin.value)
                    // With no buffer, emit waits for active collectors and the value is lost if
                    // none are subscribed.
                    events.emit(Result.Success(Unit))
                    navigator.state.track(ConfirmationScreenPinCustomizedEvent())
                } catch (e: Exception) {
                    events.emit(Result.Error())
                    navigator.state.track(BadRequestPinChangeEvent())
                }
            }
        }
    }
}
