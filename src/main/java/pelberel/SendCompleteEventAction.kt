/*
 * Tracks a skip event on the view model's event bus and then finishes the repayment completed
 * screen. Unlike the rate action, it does not touch the payment status cache.
 */
package pelberel

import app.analytics2.DebitPaymentConfirmationSkipEvent
import jaja.co.uk.presentation.screens.repayment.complete.RepaymentCompletedFragment

class SendCompleteEventAction(private val fragment: RepaymentCompletedFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        with(
            DebitPaymentConfirmationSkipEvent()
        ) {
            viewModel.eventBus.track(this)
        }
        fragment.finishWithResult()
    }
}
