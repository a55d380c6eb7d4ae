/*
 * Carries the onboarding chat's choice into a navigation action whose bundle holds the card
 * option, the session token and whether to start afresh.
 */
package jaja.co.uk.presentation.screens.onBoarding

import android.os.Bundle
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.Authorization

/** From the onboarding chat to the onboarding web journey (OnBoardingFragmentArgs). */
data class ActionOnBoarding(
    val cardOption: OnBoardingCardOption = OnBoardingCardOption.DEFAULT,
    val token: Authorization.Token,
    val startFromScratch: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.actionOnBoarding

    /**
     * A new bundle is built on every read, and its keys must match the destination's argument
     * names.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putSerializable("cardOption", this.cardOption)
        result.putSerializable("token", this.token)
        result.putBoolean("startFromScratch", this.startFromScratch)
        return result
    }
}
