/*
 * Wraps a target object and an action number in a Runnable, so one class can carry deferred UI
 * work for several unrelated screens. run casts target to the type that belongs to actionId, so
 * the caller must pair them correctly or a ClassCastException follows.
 */
package card.animation

import app.analytics.pinevents.FinishCardReportJourneyEvent
import app.ui.navigation.navigateSafe
import app.ui.text.setGoneOrInvisible
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView
import jaja.co.uk.presentation.screens.card.fendeNia.submit.EvdaDexSubmitFragment
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginFragment
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.SetupBravoZaChatFragment

// Runs one of several screen callbacks, chosen by actionId.
class CardActionRunnable(private val target: Any, private val actionId: Int) : Runnable {
    override fun run() {
        // Any actionId outside 0 to 3, negatives included, falls through to the
        // SetupBravoZaChatFragment help navigation.
        when (actionId) {
            0 -> (target as VirtualCardView).binding.ivFreezeLastFrame.setGoneOrInvisible(true)
            1 -> {
                val fragment = target as EvdaDexSubmitFragment
                // The event is logged before the activity is finished.
                fragment.viewModel.analyticsInteractor.analytics.logEvent(FinishCardReportJourneyEvent())
                fragment.requireActivity().finish()
            }
            2 -> {
                val fragment = target as SSOChatLoginFragment
                // Opens help with both HelpPreferences flags set to false.
                HelpActivity.start(fragment.requireContext(), HelpPreferences(false, false))
            }
            3 -> {
                val fragment = target as OnBoardingFragment
                // finishOnExit chooses between closing the whole activity and going back one step
                // in navigation.
                if (fragment.finishOnExit) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.navigateBack()
                }
            }
            else -> (target as SetupBravoZaChatFragment).navigateSafe(R.id.helpAction)
        }
    }
}
