/*
 * Builds fixed sample timeline data: a factory for transaction items with overridable defaults,
 * and a report that groups one logged activity and four transactions under a single day header.
 * Every transaction gets the same amount, time and debit setting, and its tags are joined into one
 * hashtag string.
 */
package sampledata

import app.activity.model.CategoryIcon
import app.activity.model.LoggedActivityItem
import app.activity.model.TransactionItem
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader
import app.timeline3.TimelineItemType
import app.transactions.RewardEvent
import java.util.Date
import java.util.Random
import kotlin.math.abs

object SampleTransactionData {

    /**
     * Shared generator for default transaction ids.
     */
    private val random = Random()

    /**
     * Each call without an id draws a new random id; tags ["Food", "Travel"] become "#Food
     * #Travel" in the reward event.
     */
    fun createTransaction(
        displayName: String = "Amazon",
        tags: List<String> = listOf("Food", "Travel"),
        id: String = abs(random.nextInt()).toString(),
        isPendingTransaction: Boolean = false,
        categoryIcon: CategoryIcon = CategoryIcon.NoIcon,
    ) = TransactionItem(
        transactionId = id,
        isCredit = false,
        formattedAmount = "$12.00",
        categoryIcon = categoryIcon,
        tags = RewardEvent.Simple(tags.joinToString(" ", transform = PrependHashTransform)),
        secondaryIcon = null,
        isPendingTransaction = isPendingTransaction,
        merchantName = displayName,
        transactionTime = "12:23pm",
        originatorDateTime = Date()
    )

    /**
     * Returns a one-entry map, so every entry sits under the same header, with the logged activity
     * first.
     */
    fun sampleReport(): Map<TimelineHeader, List<TimelineEntry>> {
        val dateHeader =
            TimelineHeader(type = TimelineItemType.Day(headerTitle = "12 May 2023"))

        // Create list to hold entries for today from transactions
        val todayEntries = mutableListOf<TimelineEntry>()

        // Add loggedActivity to list
        val loggedActivity = LoggedActivityItem(
            id = 21,
            title = "Balance transfer declined",
            description = "Sorry we can't transfer",
            creationDate = Date(),
            formattedTime = "12:32 pm",
            categoryIcon = CategoryIcon.NoIcon,
            secondaryIcon = null
        )
        todayEntries.add(TimelineEntry.LoggedActivity(loggedActivity))

        // Covers a pending item, one with all defaults, one with no tags and one with an image
        // category icon; the ids are fixed strings.
        val transactionList = listOf(
            createTransaction(
                id = "4",
                isPendingTransaction = true
            ),
            createTransaction(
                id = "5",
            ),
            createTransaction(
                displayName = "Test",
                tags = emptyList(),
                id = "6",
            ),
            createTransaction(
                displayName = "Uber eats",
                tags = listOf("food", "shopping"),
                id = "7",
                categoryIcon = CategoryIcon.Image("https://www.horecanet.pl/wp-content/uploads/2020/03/uber-eats-horeca.png")
            ),
        ).map {
            TimelineEntry.Transaction(it)
        }
        // Appended after the logged activity, keeping the transactions in the order listed.
        todayEntries.addAll(transactionList)

        // Create grouped entries
        return mapOf(dateHeader to todayEntries)
    }
}
