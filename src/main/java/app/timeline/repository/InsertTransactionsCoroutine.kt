/*
 * Maps each account transaction through ReportMapper.toDto, saves the results via
 * timelineDao.saveTransactions, and returns them untyped as List<Any>.
 */
package app.timeline.repository

import account.timeline.AccountTransaction
import app.mapping3.ReportMapper

suspend fun TimelineRepositoryImpl.insertTransactions(list: List<AccountTransaction>): List<Any> {
    return list.map {
        ReportMapper.toDto(it)
    }.also { timelineDao.saveTransactions(it) }
}
