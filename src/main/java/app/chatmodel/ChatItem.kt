package app.chatmodel

import app.help.model.ChatItem as MessageCentreChatItem

/** The message centre's chat row ([MessageCentreChatItem]) under the names its previews use. */
fun ChatItem(uniqueReference: String, name: String, date: String, content: String): MessageCentreChatItem =
    MessageCentreChatItem(id = uniqueReference, title = name, date = date, chatMessage = content)
