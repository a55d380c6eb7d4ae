/*
 * Converts timeline activities to timeline item DTOs and back by passing constructor arguments by
 * position.
 */
package app.mapping3

import account.timeline.AccountActivity
import dates.DateConversions
import dto.TimelineItemDto

object ProfileMapper {
    /**
     * The second DTO argument is the month id of the creation date moved to day 1, so any activity
     * in a month gets the same value.
     */
    fun toDto(activity: AccountActivity) = TimelineItemDto(
        activity.id,
        DateConversions.monthId(DateConversions.toLocalDate(activity.creationDateTime).withDayOfMonth(1)),
        activity.header,
        activity.body,
        activity.creationDateTime,
        activity.loggedActivityId,
        activity.amount,
        activity.iconRef
    )

    fun toEntity(dto: TimelineItemDto): AccountActivity {
        // The 0L and null arguments are constant fillers, so those entity values are not restored
        // from the DTO.
        return AccountActivity(
            dto.entryId,
            0L,
            0L,
            dto.sortOrder,
            dto.header,
            dto.body,
            dto.creationDate,
            dto.iconRef,
            null,
            null,
            dto.amount
        )
    }
}
