/*
 * Runs when the self-serve action is clicked. If the fragment's arguments carry an action, it goes
 * back to the parent fragment manager as a selfServe result, with an extra analytics event for
 * PAYMENT. A HelpAction with no preferences is then handed to addDestinationListener either way.
 */
package app.livechat.selfserve

import analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import chataction.ChatButtonAction
import jaja.co.uk.presentation.screens.liveChat.options.selfserve.LiveChatSelfServeFragment

class SelfServeActionClickHandler(
    private val fragment: LiveChatSelfServeFragment,
) : () -> Unit {

    override fun invoke() {
        val action = fragment.args.value.details?.action

        action?.let {
            val viewModel: LiveChatSelfServeViewModel = fragment.viewModel.value
            if (it == ChatButtonAction.PAYMENT) {

                viewModel.repository.source.track(
                    AnalyticsEvent("live-chat-payment-self-serve")
                )
            }
            val arg = bundleOf("action" to it)

            fragment.parentFragmentManager.setFragmentResult("selfServe", arg)
        }

        fragment.addDestinationListener(HelpAction())
    }
}
