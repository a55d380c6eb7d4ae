/*
 * Builds the grouped timeline for an account from its transactions and activity records. Pending
 * transactions come first under a single divider header, in their input order. Settled
 * transactions and activities are merged, sorted newest first and placed under one day header per
 * formatted date. The result is a LinkedHashMap, so insertion order is the display order.
 * Transactions are converted to TransactionItem here, with tag text from the injected
 * TransactionMapper and amounts from the AmountFormatter.
 */
package app.transactions

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.activity.model.CategoryIcon
import app.activity.model.TransactionItem
import app.money.AmountFormatter
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader
import app.timeline3.TimelineItemType
import dates.toLocalDate
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import text.getInitials
import timeformat.formatDateInZone

class TransactionGroupingRepository(
    private val amountFormatter: AmountFormatter,
    private val transactionMapper: TransactionMapper,
    private val activityMapper: ActivityMapper
) : TransactionRepository {

    /**
     * Day keys hold the day, the abbreviated month and the four-digit year, with the month name in
     * the device's default locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())

    override fun groupByDate(
        accountTransactions: List<AccountTransaction>,
        accountActivities: List<AccountActivity>
    ): LinkedHashMap<TimelineHeader, List<TimelineEntry>> {
        val (pendingTransactions, actualTransactions) = accountTransactions.partition { it.isPending }

        val groupedTransactions = LinkedHashMap<TimelineHeader, List<TimelineEntry>>()

        // The divider entry is added only when there is at least one pending transaction, and it
        // goes in before any day so it stays at the top.
        pendingTransactions.takeIf { it.isNotEmpty() }?.let { pending ->
            groupedTransactions.putAll(
                mapOf(TimelineHeader(TimelineItemType.Divider) to pending.map { txn ->
                    TimelineEntry.Transaction(txn.toTransactionItem())
                })
            )
        }

        val groupedActualTransactions: List<TimelineEntry.Transaction> =
            actualTransactions.map { txn ->
                TimelineEntry.Transaction(txn.toTransactionItem())
            }

        val groupedAccountActivities: List<TimelineEntry.LoggedActivity> =
            accountActivities.map {
                TimelineEntry.LoggedActivity(activityMapper.map(it))
            }

        val combinedList: MutableList<TimelineEntry> = mutableListOf()
        combinedList.addAll(groupedActualTransactions)
        combinedList.addAll(groupedAccountActivities)

        // Activities and settled transactions are interleaved by timestamp here.
        val sorted = combinedList.sortedByDescending { it.timestamp }

        // groupBy keeps the order in which keys first appear, so days come out newest first and
        // the entries within each day stay newest first.
        val groupedByDate: Map<String, List<TimelineEntry>> =
            sorted.groupBy { dateFormatter.format(it.timestamp.toLocalDate()) }

        val dateMap: Map<TimelineHeader, List<TimelineEntry>> =
            groupedByDate.mapKeys { (date, _) ->
                TimelineHeader(TimelineItemType.Day(date))
            }

        groupedTransactions.putAll(dateMap)
        return groupedTransactions
    }

    /**
     * The secondary icon is set only for a non-blank cardholder name on an account flagged "S",
     * and times use the same UTC 12-hour format as activities.
     */
    private fun AccountTransaction.toTransactionItem(): TransactionItem {
        return TransactionItem(
            transactionId = id.toString(),
            isCredit = isCredit,
            formattedAmount = amountFormatter.format(
                value = accountAmount.toDouble(),
                currency = accountCurrency
            ),
            categoryIcon = if (useDefaultIcon == "Y") {
                CategoryIcon.NoIcon
            } else {
                // Without the "Y" default-icon flag, a merchant image is preferred, and the
                // initials of the display name are the fallback.
                if (merchant.imageUrl != null) {
                    CategoryIcon.Image(merchant.imageUrl!!)
                } else {
                    CategoryIcon.Letters(displayName.orEmpty().getInitials())
                }
            },
            tags = transactionMapper.map(this),
            secondaryIcon = cardholderName
                ?.takeIf { name ->
                    !name.isNullOrBlank() && primarySupplementaryFlag == "S"
                }?.let { name ->
                    TransactionItem.TransactionIcon.AdditionalCardHolder(
                        initials = name.getInitials()
                    )
                },
            isPendingTransaction = isPending,
            merchantName = displayName.orEmpty(),
            transactionTime = formatDateInZone(
                "UTC",
                SimpleDateFormat("h:mm a", Locale.US),
                originatorDateTime,
                "format(...)"
            ),
            originatorDateTime = originatorDateTime
        )
    }
}
