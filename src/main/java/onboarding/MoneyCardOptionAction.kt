/*
 * Callable action that starts OnBoardingActivity from the given fragment with the money-card
 * option.
 */
package onboarding

import jaja.co.uk.presentation.screens.onBoarding.OnBoardingActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import jaja.co.uk.presentation.screens.onBoarding.select_card.OnBoardingSelectCardFragment

/**
 * Implementing () -> Unit lets this be passed wherever a no-argument callback is expected.
 */
class MoneyCardOptionAction(private val fragment: OnBoardingSelectCardFragment) : () -> Unit {

    override fun invoke() {
        OnBoardingActivity.start(fragment, OnBoardingCardOption.ASDA_MONEY)
    }
}
