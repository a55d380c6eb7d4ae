/*
 * Transfers the whole cashback balance from TransferCashbackFragment and checks that the backend
 * balance drops to zero and that exactly two analytics events were tracked, in order. Koin
 * provides the use case and the repository, both built on one shared CashbackApiImpl, and a
 * LedgerRepository whose tracker records event names. The test advances the system clock before
 * each of its two taps, so neither tap falls inside the screen's click debounce. It then polls
 * until both the balance and the success event have arrived.
 */
package jaja.co.uk.presentation.screens.cashback.transfer

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.impl.CashbackApiImpl
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import cashback.CashbackRepository
import cashback.TransferCashbackUseCase
import config.BackendClients
import config.tapText
import di.checkout.CheckoutModule
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import kotlinx.coroutines.runBlocking
import ledger.LedgerRepository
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
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.create
import java.time.Duration

/** Transfer of the whole cashback balance from its screen empties the balance at the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferCashbackFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun transferAllOnTheScreenMovesTheWholeBalance() {
        runBlocking { clients.logIn() }
        val api = CashbackApiImpl(clients.client("core-customer-agreement").create(), clients.client("timeline").create(), clients.runner)
        val tracked = mutableListOf<String>()
        startKoin {
            modules(CheckoutModule, module {
                single { TransferCashbackUseCase(api) }
                single { CashbackRepository(api) }
                // The tracker records only event names, which the final assertion compares as a
                // list.
                single { LedgerRepository(object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) { tracked += event.name() } }) }
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                single<AmountFormatter> { DefaultAmountFormatter() }
            })
        }
        // The balance is read before the transfer; it sets the text the screen must show first.
        val earned = clients.backend.state.customer.cashbackBalance
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TransferCashbackFragment()).commitNow()
        val balanceText = DefaultAmountFormatter().format(earned)
        waitFor { host.findViewById<TextView>(R.id.tvEarnedCashbackValue).text.toString() == balanceText }

        // The system clock is moved forward before the first tap, so the tap is not dropped as too
        // soon.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<View>(R.id.clTransferAllCashback).performClick()
        // The looper is idled so the click's effects, such as the transfer button appearing, are
        // processed before the next tap.
        shadowOf(Looper.getMainLooper()).idle()
        // The clock is moved again, so the second tap is not within the debounce window of the
        // first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The view is found by its visible text, not by its ID.
        host.window.decorView.tapText(host.getString(R.string.cashback_transfer_button))
        // The test waits for both conditions, since the backend update and the success event can
        // arrive at different times.
        waitFor { clients.backend.state.customer.cashbackBalance == 0.0 && "cashback-transfer-success" in tracked }

        // A 0.001 tolerance absorbs floating-point error in the double balance.
        assertEquals(0.0, clients.backend.state.customer.cashbackBalance, 0.001)
        // List equality fails on any extra, missing or reordered event.
        assertEquals(listOf("cashback-transfer", "cashback-transfer-success"), tracked)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 10 ms between checks.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
