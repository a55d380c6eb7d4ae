/*
 * Suspending step that asks the live chat view model to refresh its metadata.
 */
package livechat.async

import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatViewModel

suspend fun LiveChatInitSuspend(viewModel: LiveChatViewModel) {
        viewModel.updateMetadata()
}
