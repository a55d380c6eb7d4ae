/*
 * Groups account transactions and activities into entries per timeline header, and the
 * LinkedHashMap keeps headers in insertion order.
 */
package app.transactions

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader

interface TransactionRepository {
    fun groupByDate(
        accountTransactions: List<AccountTransaction>,
        accountActivities: List<AccountActivity>
    ): LinkedHashMap<TimelineHeader, List<TimelineEntry>>
}
