/*
 * Shows the live chat screen and routes its start-chat callback to a ChatEventHandler for the
 * hosting fragment.
 */
package jaja.co.uk.presentation.screens.more.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat3.LiveChatScreen

@Composable
internal fun MessageCentreContent(fragment: MessageCentreFragment) {
    val chatEventHandler = remember(fragment) { ChatEventHandler(fragment) }

    LiveChatScreen(onStartChat = chatEventHandler)
}
