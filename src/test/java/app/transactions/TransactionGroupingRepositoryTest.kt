/*
 * Checks TransactionGroupingRepository.groupByDate on three transactions and one activity. The
 * result is keyed by TimelineHeader: a Divider header holding the pending transaction comes first,
 * then one Day header per calendar day, newest first, with the activity merged into its day. It
 * also checks one formatted transaction item: pound amount, tags as hashtags, a letters icon from
 * Corner Shop, and a 12-hour time.
 */
package app.transactions

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.activity.model.CategoryIcon
import app.money.DefaultAmountFormatter
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader
import app.timeline3.TimelineItemType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionGroupingRepositoryTest {

    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun transaction(id: Long, at: String, amount: String, entityType: String = "TRX", tags: List<String> = emptyList()) =
        AccountTransaction(
            id, 1, 1, AccountTransaction.Merchant("Shop $id", null), null, 0, entityType, "Corner Shop", null,
            "PURCHASE", "D", "GBP", amount, "GBP", amount, "GBP", amount, "****1234", 1, null, tags, null, 0.0,
            null, utc.parse(at)!!, null, "P", null, 0.0, null
        )

    @Test
    fun pendingComeFirstThenDaysNewestFirstWithActivitiesMerged() {
        // The default zone is set to UTC so the parsed UTC times keep their day and hour when
        // grouped and formatted; finally restores the machine's zone.
        val defaultZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val repository = TransactionGroupingRepository(DefaultAmountFormatter(), TransactionMapperImpl(), ActivityMapperImpl())
            val activity = AccountActivity(7, 1, 1, 70, "Limit changed", "Your limit is now £500", utc.parse("2026-03-02 09:00")!!, "L", null, null, null)

            val grouped = repository.groupByDate(
                listOf(
                    transaction(1, "2026-03-01 10:00", "12.50", tags = listOf("food", "lunch")),
                    transaction(2, "2026-03-03 18:30", "3.00", entityType = "TRX_PENDING"),
                    transaction(3, "2026-03-02 20:15", "40.00")
                ),
                listOf(activity)
            )

            // Expected day labels use the same dd MMM yyyy pattern in the default locale, so the
            // keys match whatever that locale is.
            val dayFormat = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
            fun day(d: String) = TimelineHeader(TimelineItemType.Day(dayFormat.format(java.time.LocalDate.parse(d))))
            assertEquals(listOf(TimelineHeader(TimelineItemType.Divider), day("2026-03-02"), day("2026-03-01")), grouped.keys.toList())
            // Transaction 2 is TRX_PENDING, so it sits under the Divider even though it is the
            // newest.
            assertEquals(listOf("2"), grouped.getValue(TimelineHeader(TimelineItemType.Divider)).map { it.key })
            // Expected order on 2 March: transaction 3 at 20:15, then activity 7 at 09:00.
            assertEquals(listOf("3", "7"), grouped.getValue(day("2026-03-02")).map { it.key })

            val lunch = (grouped.getValue(day("2026-03-01")).single() as TimelineEntry.Transaction).transactionItem
            assertEquals("£12.50", lunch.formattedAmount)
            assertEquals(RewardEvent.Simple("#food #lunch"), lunch.tags)
            // CS is the initials of the two words in Corner Shop.
            assertEquals(CategoryIcon.Letters("CS"), lunch.categoryIcon)
            // 10:00 UTC stays 10:00 because the default zone is UTC here.
            assertEquals("10:00 AM", lunch.transactionTime)
        } finally {
            TimeZone.setDefault(defaultZone)
        }
    }
}
