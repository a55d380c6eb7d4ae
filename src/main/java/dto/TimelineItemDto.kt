/*
 * Carries one timeline entry: text, creation time, ordering key, optional amount and icon.
 */
package dto

import java.util.Date

class TimelineItemDto(
    val entryId: Long,
    val monthId:String,
    val header: String,
    val body: String,
    val creationDate: Date,
    val sortOrder:Long,
    val amount: Double?,
    val iconRef: String
)
