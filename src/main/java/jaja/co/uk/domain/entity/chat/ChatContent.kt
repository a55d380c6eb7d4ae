/*
 * Immutable chat record with an id, a creation date and a nullable title, status, content, subject
 * and lastMessage.
 */
package jaja.co.uk.domain.entity.chat

import androidx.annotation.Keep
import java.util.Date

@Keep
data class ChatContent(
    val id: Int,
    val chatTitle: String?,
    val createdAt: Date,
    val status: String?,
    val content: String?,
    val subject: String?,
    val lastMessage: String?
)
