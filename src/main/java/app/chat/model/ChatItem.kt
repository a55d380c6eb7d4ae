/*
 * One chat list entry: id, optional title, creation time, status and last message text.
 */
package app.chat.model

import java.util.Date

data class ChatItem(
        val id: Int,
        val chatTitle: String?,
        val createdAt: Date,
        val status: ChatStatus,
        val lastMessage: String
)
