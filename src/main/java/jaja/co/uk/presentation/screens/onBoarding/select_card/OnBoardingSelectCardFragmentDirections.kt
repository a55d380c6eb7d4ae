/*
 * Gives the card-selection screen's single navigation, which opens the card journey with no
 * arguments.
 */
package jaja.co.uk.presentation.screens.onBoarding.select_card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R

class OnBoardingSelectCardFragmentDirections private constructor() {
    companion object {
        fun openCardAsdaVisa(): NavDirections = ActionOnlyNavDirections(R.id.openCardAsdaVisa)
    }
}
