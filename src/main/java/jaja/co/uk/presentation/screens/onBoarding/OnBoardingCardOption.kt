/*
 * Lists the onboarding card variants; they are Serializable so they can travel in intents and
 * bundles.
 */
package jaja.co.uk.presentation.screens.onBoarding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class OnBoardingCardOption(val label: String) : Serializable {
    DEFAULT("default"),
    ASDA_MONEY("asda_money"),
    ASDA_SELECT("asda_select");
}
