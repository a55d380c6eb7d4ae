/*
 * Acts as a view click callback that ignores the clicked view and navigates the fragment to the
 * balance transfer information destination.
 */
package app.balancetransfer2

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.viewOffers.ViewBalanceOffersFragment

internal class ShowBalanceInformationAction(private val fragment: ViewBalanceOffersFragment) : ((View) -> Unit) {
	override fun invoke(view: View) {
		fragment.navigateTo(R.id.actionBalanceTransferInformation)
	}
}
