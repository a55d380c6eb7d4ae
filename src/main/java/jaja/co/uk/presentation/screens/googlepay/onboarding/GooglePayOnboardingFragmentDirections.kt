/*
 * Builds the directions the Google Pay onboarding screen leaves by: success carries the card's
 * provisioning state, and error carries no arguments.
 */
package jaja.co.uk.presentation.screens.googlepay.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.cards.nav.CardAddedAction
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState

public class GooglePayOnboardingFragmentDirections private constructor() {
  public companion object {
    /**
     * Both values go into a CardAddedAction; leaving out the flag sends true.
     */
    public fun actionSuccess(currentCardStatus: CardProvisioningState, isProvisioningComplete: Boolean = true): NavDirections =
        CardAddedAction(currentCardStatus, isProvisioningComplete)

    public fun actionError(): NavDirections = ActionOnlyNavDirections(R.id.action_error)
  }
}
