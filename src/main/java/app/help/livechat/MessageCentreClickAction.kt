/*
 * Click handler on the help screen that opens the message centre when that feature flag is on.
 * Otherwise it puts the live chat button into a disabled loading state and asks the view model to
 * check whether online agents are available.
 */
package app.help.livechat

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.text.setVisible
import dorrerio.FeatureFlag
import jaja.co.uk.presentation.screens.more.help.HelpFragment
import jaja.co.uk.presentation.screens.more.help.HelpFragmentDirections
import extensions.orFalse

internal class MessageCentreClickAction(private val fragment: HelpFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            when {
                // Any other result falls through to the live chat branch.
                fragmentViewModel.toggleRepository.isEnabled(FeatureFlag.MESSAGE_CENTRE).orFalse() -> findNavController().navigate(
                    HelpFragmentDirections.toMessageCentre()
                )

                else -> {
                    with(binding.btnLiveChatAction) {
                        isEnabled = false
                        // Hide the label so the loading indicator can be displayed
                        setLoading(true)
                        isEnabled = false
                    }
                    fragmentViewModel.checkOnlineAgentsAvailability()
                }
            }
        }
    }
}
