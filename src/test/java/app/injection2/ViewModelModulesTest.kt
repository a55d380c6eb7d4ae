/*
 * Builds HomeViewModel2 through Koin's viewModelModule on top of a module of fakes: feature
 * toggles, a fixed account tier, a scripted backend timeline and a Room-backed timeline store.
 * Each test starts Koin with its own flags, agreement status, account statuses string and next
 * repayment. It collects the view model's flows on a MainScope and polls with settle until the
 * timeline or the summary appears. tearDown cancels that scope, stops Koin and restores the
 * default locale, and it leaves the database open.
 */
package app.injection2

import account.timeline.AccountActivity
import account.timeline.AccountTimeline
import account.timeline.AccountTimelinePaginationEntity
import account.timeline.AccountTransaction
import agreement.Agreement
import agreement.cardactivity.AgreementStateInteractor
import agreements.AgreementHolder
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.model.CustomerAccount
import app.account.model.NextRepayment
import app.auth3.TimelineRepository
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import app.customer.LatestSource
import app.customer.StatementSource
import app.customer.StorageBinding
import app.domain.flows.RepaymentCardServices
import app.domain.flows.RepaymentDependencies
import app.domain.flows.RepaymentServices
import app.domain.flows.RepaymentStatusSource
import app.domain.timeline.FetchTimelineDataUseCase
import app.home2.HomeViewModel2
import app.mapping2.PaymentHolder
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import app.session.LongFetcher
import app.statement.model.StatementKey
import app.timeline.repository.TimelineRepositoryImpl
import customer.Customer
import dispatchers.DefaultDispatcherProvider
import domain.PendingTransactionSaver
import domain.sync.DependencyBundle
import dorrerio.AccountState
import dorrerio.AccountType
import dorrerio.ChatStatus
import dorrerio.DeviceCacheContract
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.co.uk.data.database.room.AppDatabase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The Compose home's view model as the Application's view-model module builds it, over the local timeline store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewModelModulesTest {
    private val database = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "home_v2_test"
    ).setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).allowMainThreadQueries().build() // no Room thread left holding SQLite's lock at close()
    /**
     * Fixed times are parsed in UTC so dates don't shift with the machine's zone; for example,
     * 2026-03-02 14:05 stays in March.
     */
    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val scope = MainScope()
    /**
     * The default locale captured when the test instance is built, put back in tearDown because
     * the first test switches to Locale.UK.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
        // No database.close(): a store coroutine still opening it on an IO thread and close() on this
        // one wait on each other's locks. Each test has its own files.
        Locale.setDefault(locale)
    }

    /**
     * Each call returns a new MutableStateFlow, fixed at ENABLED for flags in the set and DISABLED
     * for all others; refresh does nothing.
     */
    private class Toggles(private val enabled: Set<FeatureFlag>) : FeatureToggles {
        override fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus> =
            MutableStateFlow(if (feature in enabled) ChatStatus.ENABLED else ChatStatus.DISABLED)
        override suspend fun refresh() = Unit
    }

    /**
     * Reports the given tier on every call; reset does nothing.
     */
    private class Tier(private val tier: AccountTier) : CardActionHandler {
        override fun getState() = tier
        override suspend fun reset() = Unit
    }

    /** The back end's timeline: one page with a February and a March transaction, then an empty page. */
    private inner class Backend : TimelineRepository {
        /**
         * Consumed by fetchTimeline: the first call removes and returns the two-transaction page,
         * and every later call gets an empty timeline.
         */
        val pages = mutableListOf(AccountTimeline(listOf(transaction(1, "2026-02-20 10:00"), transaction(2, "2026-03-02 14:05")), emptyList()))
        override suspend fun fetchTimeline(accountId: Long, pageSize: Int, financialTrxId: Long?, loggedActivityId: Long?, lastMonthNumber: Int?) =
            pages.removeFirstOrNull() ?: AccountTimeline(emptyList(), emptyList())
        /**
         * These two throw, so any call to loadLastMonth or loadPage fails the test.
         */
        override suspend fun loadLastMonth(accountId: Long) = throw UnsupportedOperationException()
        override suspend fun loadPending(): List<AccountTransaction> = emptyList()
        override suspend fun loadPage(page: AccountTimelinePaginationEntity) = throw UnsupportedOperationException()
    }

    /**
     * A GBP 12.50 purchase at the given UTC time; only the id and the date differ between the
     * backend's two transactions.
     */
    private fun transaction(id: Long, at: String) = AccountTransaction(
        id, 7, 9, AccountTransaction.Merchant("Grocer", null), null, 0, "TRX", "Grocer", null, "PURCHASE", "D",
        "GBP", "12.50", "GBP", "12.50", "GBP", "12.50", "****1234", 3, null, emptyList(), null, 0.0, null,
        utc.parse(at)!!, null, "P", null, 0.0, null
    )

    /**
     * Every field except statuses is fixed; the first test expects £750.00 available to spend from
     * these numbers.
     */
    private fun account(statuses: String?) = CustomerAccount(
        7, 1, 250.0, 1000.0, "GBP", 9, null, Date(), null, null, 0.0, 750.0, 1, "O", 250.0, 750.0, 1000.0,
        "Credit Card agreement", 0.0, statuses
    )

    /**
     * Values created outside the single blocks are shared by every binding that uses them, so the
     * fetch use case, the DependencyBundle and PaymentHolder all see one store and one Backend,
     * and the repayment classes share one tier and one accountState.
     */
    private fun homeModule(flags: Set<FeatureFlag>, status: Agreement.Status2, statuses: String?, repayment: NextRepayment?) = module {
        val toggles = Toggles(flags)
        val tier = Tier(AccountTier.PRIMARY)
        val store: PendingTransactionSaver =
            TimelineRepositoryImpl(database.getTimelineDao(), DefaultDispatcherProvider(), HeaderMapper(), ReportMapper, ProfileMapper)
        val backend = Backend()
        val accounts = AgreementHolder(object : StatementSource {
            override suspend fun load() = account(statuses)
            override fun observeStatements(id: String): Flow<CustomerAccount> = flowOf(account(statuses))
        })
        // The device cache always reports AccountType.DEFAULT; the toggles and tier are the same
        // instances bound elsewhere in this module.
        val accountState = AccountState(object : DeviceCacheContract {
            override val accountType = MutableStateFlow(AccountType.DEFAULT)
        }, toggles, tier)
        single<AmountFormatter> { DefaultAmountFormatter() }
        // The LongFetcher answers 7 for any key.
        single { FetchTimelineDataUseCase(store, object : LongFetcher {
            override suspend fun fetchTimestamp(p0: String) = 7L
        }, backend) }
        single { DependencyBundle(toggles, backend, store) }
        single {
            RepaymentDependencies(object : AgreementStateInteractor {
                // The state flow emits true unless the per-test status is flagged not active; the
                // status flow and loadAgreement both return that status.
                override fun getStateFlow() = flowOf(!status.isNotActive)
                override fun getStatusFlow() = flowOf(status)
                override fun getNoPendingFlow() = flowOf(false)
                override suspend fun pendingAgreements() = false
                override suspend fun loadAgreement() = status
            }, tier, accountState, object : RepaymentStatusSource {
                // The next repayment emitted once; it is null in the second test.
                override fun observe(): Flow<NextRepayment?> = flowOf(repayment)
                override suspend fun refresh() = Unit
            }, DefaultDispatcherProvider())
        }
        single { RepaymentCardServices(toggles, accounts) }
        single { RepaymentServices(tier, accountState, accounts) }
        single { StorageBinding(tier, object : LatestSource {
            override suspend fun getLatest(): Customer = throw UnsupportedOperationException()
            override fun observe(): Flow<Customer> = emptyFlow()
        }) }
        single { accountState }
        single { PaymentHolder(store) }
    }

    /**
     * Polls up to 100 times: each pass idles the main looper, reads, and returns as soon as until
     * holds, otherwise it sleeps 20 ms so background threads can progress. After about 2 seconds
     * it returns the last read unchecked, and the assertions that follow report the failure.
     */
    private fun <T> settle(read: () -> T, until: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (until(value)) return value
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun homeShowsBalanceMinimumPaymentArrearsAndMonthTabsAfterTheTimelineSync() {
        // The UK locale gives English month names and the day-month order seen in "1 Apr 2026".
        Locale.setDefault(Locale.UK)
        val koin = startKoin {
            modules(viewModelModule, homeModule(setOf(FeatureFlag.COLLECTIONS), Agreement.Status2.ACTIVE, "OL",
                NextRepayment(50.0, utc.parse("2026-04-01 00:00"), null)))
        }.koin
        val home = koin.get<HomeViewModel2>()
        val summary = mutableListOf<HomeViewModel2.AccountSummary>()
        val closed = mutableListOf<Customer.CustomerStatus?>()
        scope.launch { home.accountState.collect { summary += it } }
        scope.launch { home.closedAccount.collect { closed += it } }

        // Three tabs are expected: the backend's two transaction months, newest first, then a
        // placeholder.
        val tabs = settle({ home.timelineTabs.value }) { it.size == 3 }
        assertEquals(listOf("March 2026", "February 2026"), tabs.take(2).map { (it as StatementKey.Month).month })
        assertEquals(StatementKey.PlaceholderKey.PLACEHOLDER, tabs.last())
        // With COLLECTIONS on, an ACTIVE agreement, statuses "OL" and a repayment of 50.0 due
        // 2026-04-01, exactly one summary is collected: amount and date joined by " / ".
        assertEquals(listOf(HomeViewModel2.AccountSummary.MinimumPayment("£50.00 / 1 Apr 2026")), summary)
        assertEquals(HomeViewModel2.BannerType.Shown, home.bannerState.value)
        assertEquals("£750.00", home.balanceState.value?.availableToSpend)
        // closedAccount emits a single null value.
        assertEquals(listOf(null), closed)
    }

    @Test
    fun limitedAgreementHidesRepaymentAndLiteModeHidesTheBalance() {
        val koin = startKoin {
            // Here LITE_MODE is on, COLLECTIONS is off, the agreement is SUSPENDED, statuses are
            // "PD" and there is no next repayment.
            modules(viewModelModule, homeModule(setOf(FeatureFlag.LITE_MODE), Agreement.Status2.SUSPENDED, "PD", null))
        }.koin
        val home = koin.get<HomeViewModel2>()
        val summary = mutableListOf<HomeViewModel2.AccountSummary>()
        scope.launch { home.accountState.collect { summary += it } }

        // Only waits for the first summary; the returned value is discarded and the collected list
        // is asserted directly.
        settle({ summary.toList() }) { it.isNotEmpty() }
        // Lite mode shows any inactive agreement as closed; without COLLECTIONS no arrears banner is known.
        assertEquals(listOf(HomeViewModel2.AccountSummary.LimitedAccount(Agreement.Status2.CLOSED)), summary)
        assertNull(home.bannerState.value)
        assertNull(home.balanceState.value)
    }
}
