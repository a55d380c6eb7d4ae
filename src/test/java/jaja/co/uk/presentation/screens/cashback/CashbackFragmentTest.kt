/*
 * Checks the cashback tab against a logged-in backend client set, with a real CashbackApiImpl and
 * stub collaborators supplied through Koin. The test logs in, starts Koin, hosts CashbackFragment
 * in a bare AppCompatActivity and then polls the main looper until the balance text appears. The
 * expected text comes from the backend state, formatted by the same DefaultAmountFormatter class
 * the fragment receives, so the two strings can be compared exactly. Koin is started before the
 * fragment is added, and tearDown stops it so the next test can call startKoin again.
 */
package jaja.co.uk.presentation.screens.cashback

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.impl.CashbackApiImpl
import app.customer.CustomerSettingsRepository
import app.customer.StatementSource
import app.di.factory.FactoryModule
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import config.BackendClients
import di.checkout.CheckoutModule
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import domain.FlowHandler
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The cashback tab shows the balance the back end holds and offers the transfer when it allows one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackFragmentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * BackendClients, and tearDown closes it.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is stopped first because its singletons hold services built from these clients, and
        // only then are the clients closed.
        stopKoin()
        clients.close()
    }

    @Test
    fun tabShowsTheEarnedBalanceAndEnablesTheTransfer() {
        // logIn runs to completion inside runBlocking, so the session exists before any service
        // below sends a request.
        runBlocking { clients.logIn() }
        val tracked = mutableListOf<AnalyticsEvent2>()
        startKoin {
            modules(CheckoutModule, FactoryModule.module, module {
                // Two Retrofit services are created from the named clients, and they share
                // clients.runner.
                single<CashbackApi> { CashbackApiImpl(clients.client("core-customer-agreement").create(), clients.client("timeline").create(), clients.runner) }
                single<StatementSource> { NoLocalAccount }
                single<FeatureToggles> { AllEnabled }
                single<FlowHandler> { NoDocuments }
                single<CustomerSettingsRepository> { NoSettings }
                // Every event is appended to tracked, which the end of the test inspects.
                single<AnalyticsTracker> { object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) { tracked += event } } }
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                single<AmountFormatter> { DefaultAmountFormatter() }
            })
        }
        // The expected balance is read from the backend's own state and not from the screen, so
        // the assertion compares what the back end holds with what is displayed.
        val earned = clients.backend.state.customer.cashbackBalance
        // The theme is applied before setup() runs onCreate, so the fragment's views inflate with
        // AppTheme attributes.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when the polling
        // starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CashbackFragment()).commitNow()

        val balanceText = DefaultAmountFormatter().format(earned)
        // waitFor returns silently on timeout, so the assertion below repeats the condition and
        // turns a timeout into a failure.
        waitFor { host.findViewById<TextView>(R.id.tvEarnedCashbackValue).text.toString() == balanceText }

        assertEquals(balanceText, host.findViewById<TextView>(R.id.tvEarnedCashbackValue).text.toString())
        assertTrue(host.findViewById<TextView>(R.id.btnTransferCashback).isEnabled)
        // single fails if the tab event was tracked zero times or more than once.
        val tab = tracked.single { it.name() == "asda-pounds-tab" }
        // The properties must equal this one-entry map exactly; any extra key fails the test.
        assertEquals(mapOf("add-to-cashpot" to "available"), tab.properties())
    }

    /**
     * Reports no local account and emits no statements.
     */
    private object NoLocalAccount : StatementSource {
        override suspend fun load(): app.account.model.CustomerAccount? = null
        override fun observeStatements(id: String) = emptyFlow<app.account.model.CustomerAccount>()
    }

    private object NoSettings : CustomerSettingsRepository {
        override fun getSettingsStore() = emptyFlow<jaja.co.uk.domain.entity.CustomerSettings.Values>()
        override suspend fun updateSettings(function1: (jaja.co.uk.domain.entity.CustomerSettings.Values) -> Unit) = Unit
    }

    private object NoDocuments : FlowHandler {
        override suspend fun getDocuments() = emptyList<jaja.co.uk.domain.entity.PublicDocument>()
        /**
         * Any lookup of a single document throws, with the requested tag as the message.
         */
        override suspend fun getDocument(tag: String) = throw NoSuchElementException(tag)
    }

    private object AllEnabled : FeatureToggles {
        /**
         * Every flag reports ChatStatus.ENABLED, and each call returns a new flow.
         */
        override fun getFeatureState(feature: FeatureFlag) = MutableStateFlow(ChatStatus.ENABLED)
        override suspend fun refresh() = Unit
    }

    /**
     * Polls for up to 10 seconds, draining the main looper's queued work and then sleeping 10 ms
     * between checks.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
