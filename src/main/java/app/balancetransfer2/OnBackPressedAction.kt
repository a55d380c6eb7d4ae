/*
 * Forwards a no-argument callback to the host activity's back press, and does nothing while the
 * fragment has no activity.
 */
package app.balancetransfer2

import jaja.co.uk.presentation.screens.balanceTransfer.viewOffers.ViewBalanceOffersFragment

internal class OnBackPressedAction(private val fragment: ViewBalanceOffersFragment): () -> Unit {
	override fun invoke() {
		fragment.activity?.onBackPressed()
	}
}
