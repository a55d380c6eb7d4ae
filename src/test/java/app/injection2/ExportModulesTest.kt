/*
 * Starts Koin with the export module plus a DefaultAmountFormatter, then maps one reward activity
 * through the resolved ActivityMapper and checks its id, title, formatted description, time and
 * icon. stopKoin in tearDown lets the next test start a fresh Koin context.
 */
package app.injection2

import account.timeline.AccountActivity
import androidx.test.core.app.ApplicationProvider
import app.activity.model.CategoryIcon
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import app.transactions.ActivityMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The timeline's activity entries as the Application's export module maps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExportModulesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aRewardActivityShowsItsAmountAndUtcTime() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // The AmountFormatter is bound beside the export module; the amount 2.5 passed below
            // is expected to appear as £2.50 in the description.
            modules(exportModule, module { single<AmountFormatter> { DefaultAmountFormatter() } })
        }.koin
        // The creation time is parsed as 14:05 UTC, so the expected "2:05 PM" requires the mapper
        // to format the time in UTC rather than in the device's zone.
        val created = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.UK)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse("2024-03-05 14:05")!!

        val item = koin.get<ActivityMapper>()
            .map(AccountActivity(3, 1, 1, 9, "Cashback earned", "", created, "R", null, null, 2.5))

        assertEquals(3L, item.id)
        assertEquals("Cashback earned", item.title)
        assertEquals("Cashback timeline reward body: £2.50", item.description)
        assertEquals("2:05 PM", item.formattedTime)
        assertEquals(CategoryIcon.Reward(), item.categoryIcon)
    }
}
