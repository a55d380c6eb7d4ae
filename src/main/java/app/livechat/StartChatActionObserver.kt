/*
 * Handles a start-chat event by passing the fragment a LiveChatNavAction with the event's title as
 * subject and its category.
 */
package app.livechat

import app.livechat.LiveChatSubOptionsViewModel.StartChatEvent
import jaja.co.uk.presentation.screens.liveChat.options.subOptions.LiveChatSubOptionsFragment

class StartChatActionObserver(private val fragment: LiveChatSubOptionsFragment) : suspend (StartChatEvent) -> Unit {
    override suspend fun invoke(event: StartChatEvent) {
        fragment.addDestinationListener(LiveChatNavAction(event.chatTitle, event.chatCategory))
    }
}
