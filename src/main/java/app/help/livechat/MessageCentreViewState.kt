/*
 * Screen data holding in-progress and completed chats as separate display lists.
 */
package app.help.livechat

import app.help.model.ChatItem

data class MessageCentreViewState(
    val ongoingChatList : List<ChatItem>,
    val chatHistory : List<ChatItem>
)
