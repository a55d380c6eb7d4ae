/*
 * Converts a chat-module record into the help module's display item, with its creation time
 * formatted as a day/month/year date.
 */
package app.help.livechat

import app.chat.model.ChatItem as Chat
import app.help.model.ChatItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object ChatMapper {
    fun toChatItem(item: Chat): ChatItem {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // UTC is fixed, so a record shows the same date whatever the device's time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return ChatItem(
            id = item.id.toString(),
            title = item.chatTitle,
            date = dateFormat.format(item.createdAt),
            chatMessage = item.lastMessage,
        )
    }
}
