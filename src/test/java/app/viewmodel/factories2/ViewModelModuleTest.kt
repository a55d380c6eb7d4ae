/*
 * Builds TransactionDetailsViewModel through Koin from viewModelModule plus a test module, then
 * checks what it shows for one purchase by account tier and cashback state. start registers every
 * dependency, each answering with the one transaction or customer defined here, and details
 * resolves the view model for id 7, observes its two LiveData outputs and idles the main looper.
 * Each test calls start before details, and tearDown stops Koin so the next test can start it
 * again.
 */
package app.viewmodel.factories2

import account.timeline.AccountTransaction
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import app.customer.LatestSource
import app.di17.FlowFactory
import app.di17.TransactionDetailsMapperImpl
import app.money.DefaultAmountFormatter
import app.payment.TransactionDetails
import app.transaction.ItemStreamSource
import app.transaction.RecordRepository
import app.transaction.adapters.LiveTags
import customer.Customer
import customer.IdvProfileVerificationStatus
import dispatchers.DispatcherProvider
import dorrerio.AccountState
import dorrerio.AccountType
import dorrerio.ChatStatus
import dorrerio.DeviceCacheContract
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import transactiondetails.TransactionDetailsViewModel

/** The transaction details screen's view model, as the module builds it for a transaction id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelModuleTest {

    /**
     * The id 7 matches the id given to the view model, and the tag list holds only coffee, which
     * the primary-holder test expects back.
     */
    private val transaction = AccountTransaction(
        7, 1, 1, AccountTransaction.Merchant("Coffee House", null), AccountTransaction.Location("GB", "Leeds", "Leeds Station"), 0, "TRX",
        "Coffee House", null, "PURCHASE", "D", "GBP", "3.50", "GBP", "3.50", "GBP", "3.50", "****1234", 1, null, listOf("coffee"), null, 0.0,
        null, Date(0), null, "P", null, 0.25, null
    )
    /**
     * The customer's first and last names make up the cardholder row the primary-holder test
     * checks.
     */
    private val customer = Customer(1, null, null, null, null, "Alex", "Morgan", "+447700900000",
        "ACTIVE", null, null, null, "PRIMARY", IdvProfileVerificationStatus.VERIFIED)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(tier: AccountTier, cashback: ChatStatus) {
        val roles = object : CardActionHandler {
            override fun getState() = tier
            override suspend fun reset() {}
        }
        val toggles = object : FeatureToggles {
            // Only CASHBACK follows the test's argument; every other feature reports DISABLED.
            override fun getFeatureState(feature: FeatureFlag) = MutableStateFlow(if (feature == FeatureFlag.CASHBACK) cashback else ChatStatus.DISABLED)
            override suspend fun refresh() {}
        }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(viewModelModule, module {
                single<ItemStreamSource> { ItemStreamSource { flowOf(transaction) } }
                single<RecordRepository> {
                    object : RecordRepository {
                        override suspend fun delete(str: String) {}
                        override suspend fun list(str: String) = emptyList<String>()
                        /**
                         * open ignores its argument and always wraps the same single transaction.
                         */
                        override fun open(str: String) = LiveTags(flowOf(transaction))
                        override suspend fun rename(str: String, str2: String) {}
                        override suspend fun update(str: String, list: List<String>) {}
                    }
                }
                single<FlowFactory> { TransactionDetailsMapperImpl(get(), DefaultAmountFormatter()) }
                single<LatestSource> {
                    object : LatestSource {
                        override suspend fun getLatest() = customer
                        override fun observe() = flowOf(customer)
                    }
                }
                single<FeatureToggles> { toggles }
                single<CardActionHandler> { roles }
                // AccountState shares the toggles and role handler bound above, with the account
                // type fixed at DEFAULT.
                single { AccountState(object : DeviceCacheContract { override val accountType = MutableStateFlow(AccountType.DEFAULT) }, toggles, roles) }
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        /**
                         * Both dispatchers are Unconfined, so coroutines the view model starts run
                         * at once on the calling thread.
                         */
                        override fun main() = Dispatchers.Unconfined
                        override fun io() = Dispatchers.Unconfined
                    }
                }
            })
        }
    }

    private fun details(): Pair<TransactionDetails, List<String>?> {
        val viewModel = GlobalContext.get().get<TransactionDetailsViewModel> { parametersOf("7") }
        var details: TransactionDetails? = null
        var tags: List<String>? = null
        // observeForever keeps both LiveData active without a lifecycle owner; each keeps only the
        // last value delivered.
        viewModel.combinedState.observeForever { details = it }
        viewModel.initialState.observeForever { tags = it }
        ShadowLooper.idleMainLooper()
        // details!! fails the test if combinedState delivered nothing while the looper was idled.
        return details!! to tags
    }

    @Test
    fun primaryHolderSeesCardholderRowAndTags() {
        start(AccountTier.PRIMARY, ChatStatus.ENABLED)
        val (details, tags) = details()

        assertEquals("Coffee House", details.name)
        val cardholder = details.detailRows.single { it.rowType == TransactionDetails.DetailRow.DetailRowType.CARDHOLDER }
        // The row's value pairs false with the customer's full name.
        assertEquals(false to "Alex Morgan", cardholder.value)
        assertEquals(listOf("coffee"), tags)
    }

    @Test
    fun supplementaryHolderGetsNoCardholderRowNorTags() {
        start(AccountTier.SUPPLEMENTARY, ChatStatus.DISABLED)
        val (details, tags) = details()

        // With SUPPLEMENTARY and cashback DISABLED there is no cardholder row, and tags come back
        // as an empty list rather than null.
        assertEquals(0, details.detailRows.count { it.rowType == TransactionDetails.DetailRow.DetailRowType.CARDHOLDER })
        assertEquals(emptyList<String>(), tags)
    }
}
