/*
 * Wraps transactions and logged activities as timeline entries that share a string key and expose
 * a timestamp through Timestamped, so both kinds can be handled together.
 */
package app.timeline3

import account.timeline.Timestamped
import app.activity.model.LoggedActivityItem
import app.activity.model.TransactionItem
import java.util.Date

sealed class TimelineEntry(val key: String) : Timestamped {

    data class Transaction(val transactionItem: TransactionItem) :
        TimelineEntry(transactionItem.transactionId) {
        override val timestamp: Date
            get() = transactionItem.originatorDateTime
    }

    data class LoggedActivity(val loggedActivityItem: LoggedActivityItem) :
        TimelineEntry(loggedActivityItem.id.toString()) {
        override val timestamp: Date
            get() = loggedActivityItem.creationDate
    }
}
