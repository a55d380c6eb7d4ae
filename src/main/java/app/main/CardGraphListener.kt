/*
 * Turns each card-change status update into the badge state of the card_graph navigation item in
 * MainActivity, and can be passed anywhere a function of that status is expected.
 */
package app.main

import jaja.co.uk.presentation.screens.card.CardReplacementViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.asda.co.uk.R

class CardGraphListener(private val activity: MainActivity) : (CardReplacementViewModel.CardChangeStatusAvailability) -> Unit {
    override fun invoke(status: CardReplacementViewModel.CardChangeStatusAvailability) {
        // The badge flag is true when readyToActivate or shouldUpdateDetails is set, and false
        // only when both are false.
        activity.showNavigationBadge(status.readyToActivate || status.shouldUpdateDetails, activity.findNavigationItem(R.id.card_graph))
    }
}
