/*
 * Whenever the view it listens to scrolls in any direction, this closes the card activation
 * fragment's CVV hint dialog, so the hint never stays open during scrolling.
 */
package cardactivation

import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import app.tooltip.ErrorDialog

class ScrollDismissListener(
    val fragment: CardActivationFragment
) : android.view.View.OnScrollChangeListener {
    override fun onScrollChange(
        view: android.view.View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        with (fragment.cvvHintDialog) {
            dismiss()
        }
    }
}
