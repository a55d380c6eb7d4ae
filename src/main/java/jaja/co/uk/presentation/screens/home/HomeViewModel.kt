/*
 * Builds the home header for the account from five sources: next repayment, card status, a
 * repayment-disabled setting, the credit card agreement and a cashback balance. These are combined
 * into one HomeHeader LiveData. The cashback balance lives in customerStatus, which is loaded once
 * at construction and again on each refresh. refresh acts only for a default primary account: it
 * reloads the repayment, agreement and cashback data and restarts the banner watch. Lifecycle
 * creation tracks the login event, and getGooglePayPromptJourney picks a Google Pay onboarding
 * journey from the launch mode.
 */
package jaja.co.uk.presentation.screens.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import agreement.cardactivity.AgreementStateInteractor
import agreements.AgreementStore
import analytics.AnalyticsTracker
import analytics.events.ExtendedLoginEvent
import analytics.events.SimpleLoginEvent
import app.account.model.AccountWarning
import app.banners2.BannerState
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import app.cashback.CashbackBalance
import app.cashback2.SuspendingToggle
import app.customer.CustomerSettingsRepository
import app.customer.SessionCloser
import app.customer.StatementSource
import app.domain.flows.RepaymentStatusSource
import app.googlepay.GetCardProvisioningState
import app.googlepay.GooglePayOnboardingJourneyUseCase
import app.googlepay.PaymentBannerState as LoginType
import app.home.BannerRefreshCoroutine
import app.home.HomeHeader
import app.home.NextRepaymentDisabledFlow
import app.home.PaymentStatusFlow
import app.home.PrimaryLiteModeStatusFlow
import app.money.AmountFormatter
import dispatchers.DispatcherProvider
import extensions.orFalse
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import dorrerio.AccountState
import dorrerio.AccountType
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import refresh.Refresher
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import viewmodel.coroutines.CommonViewModel

class HomeViewModel(
    private val launchMode: MainActivity.LaunchMode,
    private val onboardingRepository: RepaymentStatusSource,
    private val agreementProvider: StatementSource,
    private val agreementRepository: AgreementStore,
    internal val paymentStatusSource: CustomerSettingsRepository,
    internal val customerRepository: SessionCloser,
    internal val balanceRepository: Refresher,
    private val cardsSource: AgreementStateInteractor,
    private val featureFlags: AccountState,
    private val statusRepository: SuspendingToggle,
    private val journeyHandler: GooglePayOnboardingJourneyUseCase,
    internal val provisioningSource: GetCardProvisioningState,
    private val preferenceStore: CardActionHandler,
    private val navigator: AnalyticsTracker,
    private val currencyFormatter: AmountFormatter,
    private val featureGate: FeatureToggles,
    dispatchers: DispatcherProvider
) : CommonViewModel(dispatchers), DefaultLifecycleObserver {

    /**
     * Holds the running banner refresh, so refreshBanners can cancel it before starting another
     * and at most one runs at a time.
     */
    private var refreshJob: Job? = null

    /**
     * Two mutable booleans that callers set and read; nothing in this class touches them.
     */
    val flags = LaunchFlags()

    /** The home's banners track their taps with the view model's tracker. */
    internal val analyticsTracker: AnalyticsTracker get() = navigator

    /** Whether the card tab's shake has played in this activity. */
    val cardShakeAnimation = CardShakeAnimation()

    class CardShakeAnimation {
        var hasPlayed = false
    }

    /**
     * Stays null until statusRepository.update returns. The header ignores it until then, through
     * filterNotNull.
     */
    private val customerStatus = MutableStateFlow<CashbackBalance?>(null)

    /**
     * Mutable and internal, while paymentStatus exposes the same value read-only.
     */
    internal val paymentStatusState = MutableStateFlow<BannerState?>(null)
    val paymentStatus = paymentStatusState.asStateFlow()

    init {
        mainScope.launch {
            customerStatus.value = statusRepository.update(false)
        }
    }

    /**
     * The lazy flows are created on first use of the LiveData below. This agreement key must match
     * the one passed to save in refresh.
     */
    private val agreementFlow by lazy { agreementProvider.observeStatements("Credit Card agreement") }
    private val onboardingFlow by lazy { onboardingRepository.observe().filterNotNull() }
    /**
     * Repeated equal setting values are dropped, so they don't trigger a new header.
     */
    private val statusFlow by lazy { NextRepaymentDisabledFlow(paymentStatusSource.settingsStore).distinctUntilChanged() }
    private val cardsFlow by lazy { cardsSource.getStatusFlow() }

    val primaryCustomerPaymentStatus by lazy {
        // combine emits nothing until each of the five flows has emitted at least once. After that
        // it recomputes on any change. So no header appears before the first cashback balance
        // arrives.
        combine(
            onboardingFlow,
            cardsFlow,
            statusFlow,
            agreementFlow,
            customerStatus.filterNotNull()
        ) { nextRepayment, status, isRepaymentDisabled: Boolean, agreement, customerStatus ->

            val hideRepayment = isRepaymentDisabled && !status.isNotActive && agreement?.warning == AccountWarning.NoWarning
            // Collections warnings apply only when an agreement exists and the COLLECTIONS flag
            // check, through orFalse, is true. Arrears and over-limit warnings are rebuilt with
            // the home screen's string resources, and only creditLimitUI is carried over from an
            // over-limit warning. Any other case gives NoWarning.
            val accountWarningValue: AccountWarning = if (agreement != null && featureGate.isEnabled(FeatureFlag.COLLECTIONS).orFalse()) {
                when (val accountWarning = agreement.warning) {
                    is AccountWarning.Arrears -> AccountWarning.Arrears(
                        R.string.home_banner_arrears,
                        R.string.home_collections_arrears
                    )
                    is AccountWarning.OverLimit -> AccountWarning.OverLimit(
                        R.string.home_banner_overlimit,
                        R.string.home_collections_over_limit,
                        accountWarning.creditLimitUI
                    )
                    else -> AccountWarning.NoWarning
                }
            } else {
                AccountWarning.NoWarning
            }

            // The first match wins. An inactive card beats everything. Next, the banner is hidden
            // only when repayments are disabled, the card is active and the agreement has
            // NoWarning. For example, repayments disabled with an Arrears warning is not hidden
            // and falls through to the repayment banners. A zero remaining amount then gives the
            // no-repayment banner.
            val banner: HomeBanner = when {
                status.isNotActive -> HomeBanner.LimitedAccountBanner(status)
                hideRepayment -> HomeBanner.HiddenBanner.EMPTY
                nextRepayment.isRemainingZero() -> HomeBanner.NoRepaymentNotificationBanner(
                    collectionsStatus = accountWarningValue
                )
                else -> {
                    val amount = currencyFormatter.format(nextRepayment.remaining)
                    // A null due date stays null. Otherwise it is formatted as day without a
                    // leading zero, short month and four-digit year, in US locale and UTC, so the
                    // device time zone can't shift the day.
                    HomeBanner.RepaymentBanner(
                        remaining = amount,
                        dueDate = nextRepayment.dueDate?.let { dueDate ->
                            SimpleDateFormat("d MMM yyyy", Locale.US)
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                .format(dueDate)
                        },
                        collectionsStatus = accountWarningValue
                    )
                }
            }
            // Identical consecutive headers are suppressed by distinctUntilChanged below. The
            // LiveData runs in mainScope's context.
            HomeHeader(
                agreement,
                BannerItem(status, BannerItem.BannerVisibility.DEFAULT, banner),
                customerStatus
            )
        }
            .distinctUntilChanged()
            .asLiveData(mainScope.coroutineContext)
    }

    /**
     * This and cardsStateLiveData share the same lazily created cardsFlow, and each LiveData
     * collects it on its own.
     */
    val cardsLiveData by lazy {
        PaymentStatusFlow(cardsFlow).asLiveData(mainScope.coroutineContext)
    }

    val cardsStateLiveData by lazy {
        PrimaryLiteModeStatusFlow(cardsFlow, this)
            .asLiveData(mainScope.coroutineContext)
    }

    /**
     * Only simple and extended logins send an analytics event; every other launch mode only logs.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Logger.d("view created with launch mode $launchMode")
        when (launchMode) {
            MainActivity.LaunchMode.SIMPLE_LOGIN -> navigator.track(SimpleLoginEvent())
            MainActivity.LaunchMode.EXTENDED_LOGIN -> navigator.track(ExtendedLoginEvent())
            else -> Unit
        }
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    /**
     * The parameter shadows the constructor's launchMode. Simple login maps to SUBSEQUENT, and
     * single sign-on or extended login maps to INITIAL. Any other mode returns null without
     * reading the provisioning state. first() suspends until a provisioning state is emitted.
     */
    suspend fun getGooglePayPromptJourney(launchMode: MainActivity.LaunchMode): GooglePayOnboardingScreenJourney? {
        val loginType = when (launchMode) {
            MainActivity.LaunchMode.SIMPLE_LOGIN -> LoginType.SUBSEQUENT
            MainActivity.LaunchMode.SINGLE_SIGN_ON, MainActivity.LaunchMode.EXTENDED_LOGIN -> LoginType.INITIAL
            else -> return null
        }
        val provisioningState = provisioningSource.observeProvisioningState().first()
        return journeyHandler.getOnboardingJourney(loginType, provisioningState)
    }

    /**
     * The banners follow the card's Google Pay state; each refresh replaces the last one's watch. It
     * reads stored data only, so the ID&V banner check that asks for it is not woken by its writes.
     */
    fun refreshBanners() {
        refreshJob?.cancel()
        refreshJob = mainScope.launch { BannerRefreshCoroutine(this@HomeViewModel)() }
    }

    fun refresh() {
        // Both values are read at call time; any other account type or tier refreshes nothing.
        if (featureFlags.accountType.value == AccountType.DEFAULT && featureFlags.accountTier.value == AccountTier.PRIMARY) {
            // Each reload runs in its own coroutine, so they proceed independently and a slow one
            // doesn't hold up the others.
            mainScope.launch { onboardingRepository.refresh() }
            refreshBanners()
            // Uses the same key that agreementFlow observes.
            mainScope.launch { agreementRepository.save("Credit Card agreement") }
            // A new balance re-triggers the combined header through customerStatus.
            mainScope.launch { customerStatus.value = statusRepository.update(false) }
        }
    }

    /**
     * The internal constructor means only code in this module can create instances.
     */
    class LaunchFlags internal constructor() {
        var isInitialized: Boolean = false
        var isReady: Boolean = false
    }
}
