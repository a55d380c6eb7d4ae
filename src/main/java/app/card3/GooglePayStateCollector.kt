/*
 * Applies each emitted Google Pay cell state to three card-screen views, setting each one to
 * VISIBLE or GONE from its own flag. The flags are applied independently of each other, and GONE
 * also removes a view from layout.
 */
package app.card3

import android.view.View
import app.card.googlepaystatus.GooglePayStatusCellViewModel
import jaja.co.uk.presentation.screens.card.CardFragment
import kotlinx.coroutines.flow.FlowCollector

class GooglePayStateCollector(val fragment: CardFragment) :
    FlowCollector<GooglePayStatusCellViewModel.GooglePayStatusCellState> {

    /**
     * This changes views directly, so it must be collected on the main thread.
     */
    override suspend fun emit(value: GooglePayStatusCellViewModel.GooglePayStatusCellState) {
        // Google Pay cell
        fragment.binding.clGooglePay.visibility =
            if (value.isCellVisible) View.VISIBLE else View.GONE

        // Card added label
        fragment.binding.tvGooglePayCardAddedLabel.visibility =
            if (value.isCellLabelVisible) View.VISIBLE else View.GONE

        // Notification Dot
        fragment.binding.ivGooglePayNotificationDot.visibility =
            if (value.isNotificationDotVisible) View.VISIBLE else View.GONE
    }
}
