/*
 * Checks the cashback history screen against the backend. One CashbackApiImpl instance serves both
 * the fragment, through Koin, and the test itself, which fetches the history directly to build the
 * expected total and tab titles. The fragment is hosted in a bare AppCompatActivity, and the main
 * looper is polled until the total and then the tabs appear. The test compares the full list of
 * tab titles in order.
 */
package jaja.co.uk.presentation.screens.cashback.history

import agreement.Agreement
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.impl.CashbackApiImpl
import app.di.factory.FactoryModule
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import com.google.android.material.tabs.TabLayout
import config.BackendClients
import contracts.AgreementProvider
import di.checkout.CheckoutModule
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.cashback.history.sections.CashbackHistoryFragment
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CashbackApi
import retrofit2.create

/** The cashback history shows the back end's total and one page per year after the all-time page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackHistoryFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun historyShowsTheTotalAndTheMonthsOfEachYear() {
        runBlocking { clients.logIn() }
        // The same api object is registered in Koin and called directly below, so the screen and
        // the expectation read the same backend data.
        val api = CashbackApiImpl(clients.client("core-customer-agreement").create(), clients.client("timeline").create(), clients.runner)
        startKoin {
            modules(CheckoutModule, FactoryModule.module, module {
                single<CashbackApi> { api }
                // The agreement flow emits a single null and then completes.
                single<AgreementProvider> { object : AgreementProvider { override fun getAgreement() = flowOf<Agreement?>(null) } }
                // Tracked events are discarded; this test asserts none.
                single<AnalyticsTracker> { object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) = Unit } }
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                single<AmountFormatter> { DefaultAmountFormatter() }
            })
        }
        // The history is fetched before the fragment is added, so the expected values do not
        // depend on the screen.
        val history = runBlocking { api.cashbackHistory() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CashbackHistoryFragment()).commitNow()

        // total is nullable in the model; !! makes the test fail at once if the back end returns
        // none.
        val total = DefaultAmountFormatter().format(history.total!!)
        waitFor { host.findViewById<TextView>(R.id.tvCashbackTotal).text.toString() == total }
        val tabs = host.findViewById<TabLayout>(R.id.tlTabs)
        // The tabs are awaited separately, since they can be filled after the total text has been
        // set.
        waitFor { tabs.tabCount > 0 }

        // distinct keeps first-seen order, so the tab order must follow the order of the back
        // end's content. For example, content from two years, newer year first, gives the expected
        // titles "All time", then the newer year, then the older one.
        val years = history.content.map { it.getDate().year.toString() }.distinct()
        assertEquals(total, host.findViewById<TextView>(R.id.tvCashbackTotal).text.toString())
        // Every tab's text is compared, so a missing, extra or reordered year fails the test.
        assertEquals(listOf("All time") + years, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 10 ms between checks; the
     * callers' assertions report any timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
