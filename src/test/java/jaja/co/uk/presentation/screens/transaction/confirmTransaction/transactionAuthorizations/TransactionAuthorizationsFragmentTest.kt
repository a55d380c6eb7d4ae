package jaja.co.uk.presentation.screens.transaction.confirmTransaction.transactionAuthorizations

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
import retrofit2.create

/** The pending card payments listed with their countdowns; a row opens its confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionAuthorizationsFragmentTest {

    private val clients = BackendClients()
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun listsThePendingPaymentsAndARowOpensItsConfirmation() {
        runBlocking { clients.logIn() }
        customer.pendingAuthorisations += PendingAuthorisation("T-1", "Book Shop", 12.0)
        customer.pendingAuthorisations += PendingAuthorisation("T-2", "Petrol Station", 40.0)
        val service = TransactionConfirmApiImpl(clients.runner, clients.client("securecustomerauthentication").create<TransactionAuthApi>())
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
                        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(stored.value)
                    }
                }
                single { CurrencyFormatter() }
            })
        }
        val args = Bundle().apply { putSerializable("transactions", runBlocking { provider.fetchSerializable() }) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment.create(R.navigation.transaction_authorizations_graph, args)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = host.findViewById<RecyclerView>(R.id.rvTransactions)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Petrol Station", second.findViewById<TextView>(R.id.tvMerchantName).text.toString())

        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.confirmTransactionFragment, navHost.navController.currentDestination?.id)
        assertEquals("Petrol Station", host.findViewById<TextView>(R.id.tvMerchantName).text.toString())
    }
}
