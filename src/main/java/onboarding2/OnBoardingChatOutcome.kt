/*
 * End results of the onboarding chat, passed on as step payloads: registered, migrated, or moving
 * on with a card option, a token and a from-scratch flag.
 */
package onboarding2

import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption

sealed class OnBoardingChatOutcome {
    object RegisteredOutcome : OnBoardingChatOutcome()
    object MigratedOutcome : OnBoardingChatOutcome()
    data class ProceedToZoral(
        val cardOption: OnBoardingCardOption,
        val token: Authorization.Token,
        val startFromScratch: Boolean,
    ) : OnBoardingChatOutcome()
}
