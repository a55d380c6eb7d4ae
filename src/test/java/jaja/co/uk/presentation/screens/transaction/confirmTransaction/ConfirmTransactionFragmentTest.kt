package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.api.impl.TransactionConfirmApiImpl
import app.auth.ClockImpl
import app.customer.CustomerSettingsRepository
import app.network.service.TransactionAuthApi
import app.session.ExpiryProvider
import app.transaction.TransactionDetailsSource
import app.transaction.TransactionStatusSource
import app.transaction.adapters.TransactionLookupAdapter
import app.transaction.adapters.TransactionLookupByIdAdapter
import app.viewmodel.factories2.viewModelModule
import config.BackendClients
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerSettings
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
import java.time.Duration

/** A pending card payment confirmed from its screen: approve goes to the approved screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmTransactionFragmentTest {

    private val clients = BackendClients()
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun approvingOnTheScreenRecordsItAndShowsTheApprovedScreen() {
        runBlocking { clients.logIn() }
        customer.pendingAuthorisations += PendingAuthorisation("T-7", "Corner Cafe", 4.5)
        val service = TransactionConfirmApiImpl(clients.runner, clients.client("securecustomerauthentication").create<TransactionAuthApi>())
        val details = runBlocking { service.transactionDetails() }.single()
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
                single<TransactionDetailsSource> { TransactionLookupAdapter(service) }
                single<TransactionStatusSource> { TransactionLookupByIdAdapter(service) }
                single<CustomerSettingsRepository> {
                    object : CustomerSettingsRepository {
                        override fun getSettingsStore() = stored
                        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(stored.value)
                    }
                }
                single { CurrencyFormatter() }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment.create(R.navigation.confirm_transaction_graph, ConfirmTransactionFragmentArgs(details).toBundle())
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Corner Cafe", host.findViewById<TextView>(R.id.tvMerchantName).text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<android.view.View>(R.id.btnGeneralPrimary).performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (navHost.navController.currentDestination?.id != R.id.transactionApprovedFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(R.id.transactionApprovedFragment, navHost.navController.currentDestination?.id)
        assertEquals("COMPLETE", customer.pendingAuthorisations.single().decision)
    }
}
