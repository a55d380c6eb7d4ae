/*
 * Builds the home screen's display state as coroutine flows from several account, repayment,
 * statement and customer sources. When the view model is created, it launches one fetch from the
 * timeline use case and emits that Result on a shared flow. timelineTabs waits for a non-Loading
 * value from that flow before building its statement tabs. Most flows map their source into small
 * screen models and catch errors by logging them, which ends that flow. bannerState, balanceState
 * and timelineTabs hold state in the view-model scope with an initial value, while the other flows
 * stay cold.
 */
package app.home2

import dorrerio.AccountState
import dorrerio.AccountType
import dorrerio.FeatureFlag
import agreement.Agreement.Status2
import agreements.AgreementHolder.AgreementType
import androidx.lifecycle.ViewModel
import app.flow.FlowSource
import customer.CustomerFlow
import app.customer.StorageBinding
import dates.formatDateInZone
import extensions.stateIn
import app.domain.flows.ArrearsBannerFlow
import app.domain.flows.RepaymentBannerFlow
import app.domain.flows.RepaymentCardServices
import app.domain.flows.RepaymentDependencies
import app.domain.flows.RepaymentServices
import app.domain.flows.RepaymentSummaryFlow
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lifecycle.ModuleFactory
import app.money.AmountByParts
import app.money.AmountFormatter
import money.DateFormatter
import app.mapping2.PaymentHolder
import result.Result
import app.statement.model.StatementKey
import account.status.AccountStatus
import account.status.CreditLimitState
import domain.sync.DependencyBundle
import app.card.action.AccountTier
import app.domain.timeline.FetchTimelineDataUseCase
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only the formatter, the timeline use case and the dependency bundle are kept as fields, because
 * they are used after construction. The other parameters are read only while the properties are
 * initialized.
 */
class HomeViewModel2(
        private val moneyFormatter: AmountFormatter,
        private val accountRepository: FetchTimelineDataUseCase,
        private val transactionRepository: DependencyBundle,
        dataSource: FlowSource,
        repaymentDependencies: RepaymentDependencies,
        repaymentCardServices: RepaymentCardServices,
        repaymentServices: RepaymentServices,
        customerAccountSource: StorageBinding,
        accountStateSource: AccountState,
        timelineFinder: PaymentHolder,
) : ViewModel() {

    /**
     * This flow has no replay, so a Result emitted while nothing is collecting is dropped rather
     * than buffered.
     */
    private val events = MutableSharedFlow<Result<Unit>>()
    val sharedEvents = events.asSharedFlow()

    init {
        // This runs once per view model. Whatever it returns goes to both sharedEvents and
        // timelineTabs, whether that is Loading, a success or a failure.
        ModuleFactory.scope(this).launch { events.emit(accountRepository.withoutFlush()) }
    }

    /**
     * This is a cold flow, so each collector starts the banner flow again. The upstream work runs
     * on the clock's io dispatcher, and null statuses are skipped.
     */
    val accountState = run {
        val accountStatusFlow =
                RepaymentBannerFlow(repaymentDependencies).execute()
                        .flowOn(repaymentDependencies.clock.io())
                        .catch { Logger.errorWithCause("Error loading banner", it) }
                        .filterNotNull()

        accountStatusFlow.map {

            // MinimumPayment becomes "amount / date", with the date formatted in UTC as "d MMM
            // yyyy", for example "£25.00 / 3 Feb 2024". When dueDate is null, the text ends in " /
            // " with nothing after it.
            when (it) {
                is AccountStatus.LimitedAccount -> AccountSummary.LimitedAccount(it.agreementState)

                is AccountStatus.MinimumPayment ->
                    AccountSummary.MinimumPayment(
                            String.format(
                                    "%s / %s",
                                    moneyFormatter.format(it.remaining),
                                    if (it.dueDate == null) ""
                                    else
                                            it.dueDate.formatDateInZone(
                                                    "UTC",
                                                    SimpleDateFormat("d MMM yyyy", Locale.US),
                                            ),
                            ),
                    )

                // Empty is the only mapping for NoAccountStatus, and no branch here produces
                // Unavailable.
                AccountStatus.NoAccountStatus -> AccountSummary.Empty
            }
        }
    }

    /**
     * These are the two visible outcomes of the arrears check. A null in bannerState means neither
     * outcome is known.
     */
    sealed class BannerType {

        object Shown : BannerType()
        object Hidden : BannerType()
    }

    val bannerState = run {
        val arrearsFlow = ArrearsBannerFlow(repaymentCardServices).execute()

        arrearsFlow
                .map {

                    // NoLimit maps to Hidden and OverLimit maps to Shown. A null input or any
                    // other CreditLimitState maps to null, which is also the initial value.
                    when (it) {
                        null -> null
                        is CreditLimitState.NoLimit -> BannerType.Hidden
                        is CreditLimitState.OverLimit -> BannerType.Shown
                        else -> null
                    }
                }
                .catch { Logger.errorWithCause("Error loading arrears", it) }
                .stateIn(ModuleFactory.scope(this), null)
    }

    /**
     * Available-to-spend is stored as a ready-formatted string. The current balance keeps the
     * split form that formatToParts returns.
     */
    data class CustomerBalanceViewState(
            val availableToSpend: String,
            val currentBalance: AmountByParts,
    )

    val balanceState = run {
        /**
         * The tier and the lite-mode flag are read only once, here. A later change to either does
         * not switch which source the flow uses.
         */
        val accountTier = repaymentServices.paymentGateway.state

        /**
         * Supplementary accounts and accounts in lite mode get no balance header. Their
         * state stays null.
         */
        val accountSummaryFlow =
                if (accountTier == AccountTier.SUPPLEMENTARY || repaymentServices.cardStore.featureToggles.isEnabled(FeatureFlag.LITE_MODE)) {
                    flowOf(null)
                } else {
                    RepaymentSummaryFlow(
                            repaymentServices.notifier.source.observeStatements(
                                    AgreementType.CREDIT_CARD.value),
                    )
                }

        accountSummaryFlow
                .map {
                    // A null summary stays null. Otherwise both amounts are formatted through the
                    // same moneyFormatter.
                    it?.let {
                        CustomerBalanceViewState(
                                moneyFormatter.format(it.availableToSpend),
                                moneyFormatter.formatToParts(it.currentBalance),
                        )
                    }
                }
                .catch {
                    Logger.errorWithCause("Error loading the customer header balance", it)
                }
                .stateIn(ModuleFactory.scope(this), null)
    }

    /**
     * This flow is cold and passes the items through unchanged, except that an error is logged and
     * ends it.
     */
    val topBanner = dataSource.items().catch { Logger.errorWithCause("Error loading cashBackBalance", it) }

    /**
     * The customer flow is used only for supplementary accounts, as checked once at construction.
     * Every other account gets a single null.
     */
    val closedAccount = run {
        val closedAccountFlow =
                if (customerAccountSource.store.state ==
                        AccountTier.SUPPLEMENTARY) {
                    CustomerFlow(customerAccountSource.source.observe())
                } else {
                    flowOf(null)
                }

        closedAccountFlow.catch {
            Logger.errorWithCause("Error loading the closed account banner", it)
        }
    }

    /**
     * The account type is compared once, when the view model is built. The flow emits that one
     * boolean and then completes.
     */
    val isDefault = flowOf(accountStateSource.accountType.value == AccountType.DEFAULT)

    /**
     * These are the summary shapes the account banner can show. Each is built only in the
     * accountState mapping above.
     */
    sealed class AccountSummary {

        data class LimitedAccount(val agreementState: Status2) : AccountSummary()

        data class MinimumPayment(val description: String) : AccountSummary()

        object Empty : AccountSummary()

        object Unavailable : AccountSummary()
    }

    /**
     * Tabs appear only after a non-Loading refresh result, and combine waits until timelines has
     * also emitted. Until then the state is an empty list. The all-time placeholder always comes last:
     * two months give [Month, Month, PLACEHOLDER], and no months give [PLACEHOLDER].
     */
    val timelineTabs =
            events
                    .filter { it !is Result.Loading }
                    .combine(timelineFinder.source.getAllHeaders()) { _, timeline ->
                        timeline.map { StatementKey.Month(DateFormatter.format(it.date), it.dateId) }
                                .toMutableList() + StatementKey.PlaceholderKey.PLACEHOLDER
                    }
                    .catch { Logger.errorWithCause("Error loading the transactions headers", it) }
                    .stateIn(ModuleFactory.scope(this), emptyList())
}
