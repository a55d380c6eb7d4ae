/*
 * Maps each account activity to a timeline item DTO, stores the list through
 * timelineDao.upsertTransactions, and returns the same mapped list.
 */
package app.timeline.repository

import account.timeline.AccountActivity
import dto.TimelineItemDto
import app.util.DateUtils
import com.google.gson.internal.g_2

suspend fun TimelineRepositoryImpl.insertActivities(list: List<AccountActivity>): List<TimelineItemDto> {
    // An empty input still calls the DAO, with an empty list.
    return  list.map {
        TimelineItemDto(
            id = it.accountActivityId,
            // Items are grouped under the first day of their month
            numberID = g_2.q(DateUtils.toLocalDate(it.creationDate).withDayOfMonth(1)),
            category = it.header,
            description = it.body,
            dateMilis = it.creationDate,
            index = it.loggedActivityId,
            value = it.amount,
            icon = it.iconRef
        )
    }.also { timelineDao.upsertTransactions(it) }
}
