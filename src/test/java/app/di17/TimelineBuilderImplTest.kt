/*
 * Resolves MergeStrategy from FeatureModule and merges three transactions and one account activity
 * into timeline sections. The first section is the all-time section, which holds every entry
 * newest first. The month sections follow, oldest month first, each with its entries newest first.
 * Each day's entries start with a header entry whose value is Unit.
 */
package app.di17

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.di11.FeatureModule
import app.timeline2.TimelineSection.TimelineSectionType.AllTimeSection
import app.timeline2.TimelineSection.TimelineSectionType.MonthSection
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class TimelineBuilderImplTest {

    /**
     * Fixed to UTC so each parsed string is the same instant on any machine.
     */
    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Only the id and the timestamp vary, and every other field is fixed.
     */
    private fun transaction(id: Long, at: String) =
        AccountTransaction(
            id, 1, 1, AccountTransaction.Merchant("Shop", null), null, 0, "TRX", "Shop", null,
            "PURCHASE", "D", "GBP", "1.00", "GBP", "1.00", "GBP", "1.00", "****1234", 1, null, emptyList(), null, 0.0,
            null, utc.parse(at)!!, null, "P", null, 0.0, null
        )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun groupsTransactionsAndActivitiesByMonth() {
        val builder = startKoin { modules(FeatureModule.module) }.koin.get<MergeStrategy>()
        val march10 = transaction(1, "2026-03-10 12:00")
        val march5 = transaction(2, "2026-03-05 12:00")
        val feb20 = transaction(3, "2026-02-20 12:00")
        // Dated between the February transaction and the March ones, to show activities are merged
        // by date with transactions.
        val activity = AccountActivity(7, 1, 1, 70, "Limit changed", "", utc.parse("2026-02-25 12:00")!!, "L", null, null, null)

        val sections = builder.merge(listOf(march10, march5, feb20), listOf(activity), false, false)

        assertTrue(sections[0].type is AllTimeSection)
        assertEquals(listOf("February 2026", "March 2026"), sections.drop(1).map { (it.type as MonthSection).uniqueName })
        // The later activity comes before the earlier transaction in February. Day headers are
        // filtered out by comparing with Unit.
        assertEquals(listOf(activity, feb20), sections[1].entities.map { it.entity }.filter { it != Unit })
        assertEquals(listOf(march10, march5), sections[2].entities.map { it.entity }.filter { it != Unit })
        // One day header before each day's entries.
        assertEquals(2, sections[2].entities.count { it.entity == Unit })
        // The all-time section repeats all four entries, newest first across both months.
        assertEquals(listOf(march10, march5, activity, feb20), sections[0].entities.map { it.entity }.filter { it != Unit })
    }
}
