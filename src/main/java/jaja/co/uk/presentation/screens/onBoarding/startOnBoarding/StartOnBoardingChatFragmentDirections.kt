/*
 * Describes the onboarding chat's move to the FAQ screen; the single atmFaq flag travels in its
 * bundle under that key.
 */
package jaja.co.uk.presentation.screens.onBoarding.startOnBoarding

import android.os.Bundle
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R

class StartOnBoardingChatFragmentDirections private constructor() {

    data class ActionFaq(
        val atmFaq: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionFaq

        /**
         * A fresh bundle is built on each read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("atmFaq", this.atmFaq)
            return result
        }
    }
}
