/*
 * Tests the card-payment confirmation screens against the test back end. showGraph builds the
 * confirm API from a back-end client and binds it and its adapters in Koin, with a settings store
 * held in memory. It then starts the given navigation graph in a bare activity, with start
 * arguments made from a live back-end read. Each test logs in and queues pending authorisations on
 * the back end's customer record. It then drives the screen and checks both the destination
 * reached and the decision the back end recorded.
 */
package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.impl.TransactionConfirmApiImpl
import app.auth.ClockImpl
import app.customer.CustomerSettingsRepository
import app.network.service.TransactionAuthApi
import app.session.ExpiryProvider
import app.transaction.SerializableSource
import app.transaction.TransactionDetailsSource
import app.transaction.TransactionStatusSource
import app.transaction.adapters.TransactionLookupAdapter
import app.transaction.adapters.TransactionLookupByIdAdapter
import app.transaction.adapters.TransactionsConfirmationDetailsProvider
import app.viewmodel.factories2.viewModelModule
import config.BackendClients
import config.tapText
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.domain.entity.CustomerSettings
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localbackend.PendingAuthorisation
import money.CurrencyFormatter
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

/** Pending card payments: listed with their countdowns, a row opens its confirmation, approve goes to the approved screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmTransactionFragmentTest {

    private val clients = BackendClients()
    /**
     * The customer record inside the back end's state; tests add pending authorisations to it and
     * read decisions back from it.
     */
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /**
     * args receives the service and provider so each test can build start arguments from a
     * back-end call; it runs after Koin is started and before the graph is created, because create
     * needs the bundle.
     */
    private fun showGraph(graph: Int, args: (TransactionConfirmApiImpl, TransactionsConfirmationDetailsProvider) -> Bundle): Pair<AppCompatActivity, NavHostFragment> {
        val service = TransactionConfirmApiImpl(clients.runner, clients.client("securecustomerauthentication").create<TransactionAuthApi>())
        // The one provider instance is both bound as SerializableSource and handed to args, so
        // both read through the same service.
        val provider = TransactionsConfirmationDetailsProvider(service)
        val stored = MutableStateFlow(CustomerSettings.Values())
        startKoin {
            modules(viewModelModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.IO
                    }
                }
                single<ExpiryProvider> { ClockImpl() }
                single<SerializableSource> { provider }
                single<TransactionDetailsSource> { TransactionLookupAdapter(service) }
                single<TransactionStatusSource> { TransactionLookupByIdAdapter(service) }
                single<CustomerSettingsRepository> {
                    object : CustomerSettingsRepository {
                        override fun getSettingsStore() = stored
                        /**
                         * Updates are applied to the Values object that stored holds; no new value
                         * is set on the flow.
                         */
                        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(stored.value)
                    }
                }
                single { CurrencyFormatter() }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Koin is already started here, before any screen of the graph is created.
        val navHost = NavHostFragment.create(graph, args(service, provider))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to navHost
    }

    @Test
    fun listsThePendingPaymentsAndARowOpensItsConfirmation() {
        runBlocking { clients.logIn() }
        // Two pending payments, added in this order; the test expects the second row to be Petrol
        // Station.
        customer.pendingAuthorisations += PendingAuthorisation("T-1", "Book Shop", 12.0)
        customer.pendingAuthorisations += PendingAuthorisation("T-2", "Petrol Station", 40.0)
        // The list screen receives the fetched payments as its serializable "transactions"
        // argument.
        val (host, navHost) = showGraph(R.navigation.transaction_authorizations_graph) { _, provider ->
            Bundle().apply { putSerializable("transactions", runBlocking { provider.fetchSerializable() }) }
        }

        val list = host.findViewById<RecyclerView>(R.id.rvTransactions)
        list.measure(0, 0)
        // An explicit measure and a 1080 by 1920 layout create holders for both rows, so the
        // holder for position 1 exists.
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Petrol Station", second.findViewById<TextView>(R.id.tvMerchantName).text.toString())

        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.confirmTransactionFragment, navHost.navController.currentDestination?.id)
        // After navigating, the merchant name is read from the confirmation screen.
        assertEquals("Petrol Station", host.findViewById<TextView>(R.id.tvMerchantName).text.toString())
    }

    @Test
    fun approvingOnTheScreenRecordsItAndShowsTheApprovedScreen() {
        runBlocking { clients.logIn() }
        customer.pendingAuthorisations += PendingAuthorisation("T-7", "Corner Cafe", 4.5)
        // single() needs exactly one pending detail from the back end, the one added above; that
        // record becomes the confirm screen's start arguments.
        val (host, navHost) = showGraph(R.navigation.confirm_transaction_graph) { service, _ ->
            ConfirmTransactionFragmentArgs(runBlocking { service.transactionDetails() }.single()).toBundle()
        }
        assertEquals("Corner Cafe", host.findViewById<TextView>(R.id.tvMerchantName).text.toString())

        // Moves the clock one second on, past the click debounce, before tapping Approve.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.window.decorView.tapText(host.getString(R.string.confirm_transaction_approve))
        val deadline = System.currentTimeMillis() + 5000
        // The dispatcher provider sends io work to Dispatchers.IO, so the loop runs posted work
        // every 20 ms for up to five seconds (about 250 passes) until the approved destination is
        // shown.
        while (navHost.navController.currentDestination?.id != R.id.transactionApprovedFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(R.id.transactionApprovedFragment, navHost.navController.currentDestination?.id)
        // The back end records an approval as COMPLETE on the single pending authorisation.
        assertEquals("COMPLETE", customer.pendingAuthorisations.single().decision)
    }

    /** Decline on the screen: the back end records it, the declined screen shows, and its button opens help. */
    @Test
    fun decliningOnTheScreenRecordsItAndTheDeclinedScreenOpensHelp() {
        runBlocking { clients.logIn() }
        customer.pendingAuthorisations += PendingAuthorisation("T-8", "Corner Cafe", 4.5)
        val (host, navHost) = showGraph(R.navigation.confirm_transaction_graph) { service, _ ->
            ConfirmTransactionFragmentArgs(runBlocking { service.transactionDetails() }.single()).toBundle()
        }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.window.decorView.tapText(host.getString(R.string.confirm_transaction_decline))
        val deadline = System.currentTimeMillis() + 5000
        while (navHost.navController.currentDestination?.id != R.id.transactionDeclinedFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.transactionDeclinedFragment, navHost.navController.currentDestination?.id)
        // A decline is recorded as CANCELLED.
        assertEquals("CANCELLED", customer.pendingAuthorisations.single().decision)

        // The clock moves on again so the Get help tap is not swallowed by the debounce that
        // follows the decline tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.window.decorView.tapText(host.getString(R.string.general_button_get_help))
        // nextStartedActivity gives the first intent the host started; its component must name
        // HelpActivity.
        assertEquals(HelpActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** A payment left unanswered until its time runs out ends on the timeout screen. */
    @Test
    fun anUnansweredPaymentEndsOnTheTimeoutScreen() {
        runBlocking { clients.logIn() }
        // timeoutInMs = 3000 gives the payment three seconds to be answered.
        customer.pendingAuthorisations += PendingAuthorisation("T-9", "Corner Cafe", 4.5, timeoutInMs = 3000)
        val (host, navHost) = showGraph(R.navigation.confirm_transaction_graph) { service, _ ->
            ConfirmTransactionFragmentArgs(runBlocking { service.transactionDetails() }.single()).toBundle()
        }
        assertEquals("Corner Cafe", host.findViewById<TextView>(R.id.tvMerchantName).text.toString())

        // Advancing the main looper's clock by five seconds runs the delayed work scheduled within
        // that span, so the three-second timeout has passed two seconds before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(R.id.transactionTimeoutFragment, navHost.navController.currentDestination?.id)
    }
}
