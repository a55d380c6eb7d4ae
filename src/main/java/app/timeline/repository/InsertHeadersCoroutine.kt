/*
 * Converts timeline headers into header DTOs carrying dateId and date, saves them via
 * timelineDao.insertMonths, then returns that list.
 */
package app.timeline.repository

import app.timeline.TimelineHeader
import dto.TimelineHeaderDto

suspend fun TimelineRepositoryImpl.insertHeaders(list: List<TimelineHeader>): List<TimelineHeaderDto> {
    return list.map {
        TimelineHeaderDto(
            numberID = it.dateId,
            long = it.date
        )
    }.also { timelineDao.insertMonths(it) }
}
