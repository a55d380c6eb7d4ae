/*
 * Click callback that tracks the direct-debit promo event and then opens RepaymentActivity on the
 * set-up-direct-debit chat destination. requireContext throws if the fragment has no context.
 */
package app.home

import app.promo.analytics.PaymentDdPromoEvent
import jaja.co.uk.presentation.screens.home.BaseHomeFragment
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity

class RepaymentAction(
  private val homeFragment: BaseHomeFragment
) : Function0<Unit> {
  override fun invoke() {
    homeFragment.homeViewModel.analyticsTracker.track(PaymentDdPromoEvent())
    val context = homeFragment.requireContext()
    context.startActivity(
      RepaymentActivity.IntentFactory.createIntent(
        context,
        RepaymentActivity.DirectDebitDestination.SetupDirectDebitChat
      )
    )
  }
}
