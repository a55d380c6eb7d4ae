/*
 * Runs on a chat click, building an ActionLiveChat from the fragment's arguments with actionChat
 * as the subject, and hands it to addDestinationListener.
 */
package app.livechat.selfserve

import jaja.co.uk.presentation.screens.liveChat.options.selfserve.LiveChatSelfServeFragment

class SelfServeChatClickHandler(
    private val fragment: LiveChatSelfServeFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.addDestinationListener(
            ActionLiveChat(
                fragment.args.value.chatCategory,
                fragment.args.value.actionChat
            )
        )
    }
}
