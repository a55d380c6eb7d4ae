/*
 * Handles the rate-app choice on the repayment completed screen. It invalidates the payment status
 * cache and tracks a rate event on the view model's event bus. It then opens the store listing for
 * the service host id and finishes the screen with a result.
 */
package pelberel

import android.content.ActivityNotFoundException
import app.analytics2.DebitPaymentConfirmationRateEvent
import jaja.co.uk.presentation.screens.repayment.complete.RepaymentCompletedFragment
import jaja.co.uk.util.logging.Logger
import logcore.LogLevel

class RateAppAction(private val fragment: RepaymentCompletedFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment.viewModel) {
            paymentStatusRepository.cache.invalidate()
            with(
                DebitPaymentConfirmationRateEvent()
            ) {
                eventBus.track(this)
            }
        }
        val value = fragment.lazyService
        val requireContext = fragment.requireContext()
        val host1 = value.host
        // Stays false when the market URI throws ActivityNotFoundException. The web listing with
        // the same id is then opened instead.
        var openUrl = false
        try {
            value.openUri(requireContext, "market://details?id=$host1")
            openUrl = true
        } catch (e: ActivityNotFoundException) {
            Logger.log(LogLevel.WARNING, "Google Play store not installed on this device. Falling back to web", e)
        }
        if (!openUrl) {
            value.openUri(requireContext, "https://play.google.com/store/apps/details?id=$host1")
        }
        fragment.finishWithResult()
    }
}
