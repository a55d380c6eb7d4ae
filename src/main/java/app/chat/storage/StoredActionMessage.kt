/*
 * Holds a stored action message with its type, creation time and raw JSON.
 */
package app.chat.storage

import java.util.Date

data class StoredActionMessage(
    val actionType: String,
    val createdAt: Date,
    val json: String,
)
