/*
 * Builds HomeViewModel from one caller-supplied launch mode plus sixteen dependencies resolved
 * from the scope, which makes seventeen constructor arguments. The fetch order does not match the
 * constructor order: sessionCloser is fetched last but is passed sixth. When the constructor
 * changes, the argument list must be kept in line with it; the order of the fetches does not
 * matter.
 */
package app.di15

import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import app.card.action.CardActionHandler
import agreements.AgreementStore as HomeCardRepository
import app.cashback2.SuspendingToggle
import dorrerio.AccountState
import dorrerio.FeatureToggles
import app.customer.CustomerSettingsRepository
import app.customer.SessionCloser
import app.customer.StatementSource
import app.googlepay.GetCardProvisioningState
import app.googlepay.GooglePayOnboardingJourneyUseCase
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import app.money.AmountFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import refresh.Refresher as DataRefresher
import app.domain.flows.RepaymentStatusSource
import analytics.AnalyticsTracker

    internal fun HomeViewModelFactory(scope: Scope, parameters: ParametersHolder): HomeViewModel {
    // The launch mode is supplied by the caller as the first definition parameter
    val launchMode = parameters.elementAt<MainActivity.LaunchMode>(0, MainActivity.LaunchMode::class)
    val repaymentStatusSource = scope.get<RepaymentStatusSource>()
    val statementSource = scope.get<StatementSource>()
    // HomeCardRepository is an import alias for agreements.AgreementStore.
    val cardRepository = scope.get<HomeCardRepository>()
    val customerSettingsRepository = scope.get<CustomerSettingsRepository>()
    // DataRefresher is an alias for refresh.Refresher, which is a different type from the
    // domain.sync.Refresher used by ItemViewModelFactory.
    val refresher = scope.get<DataRefresher>()
    val agreementStateInteractor = scope.get<AgreementStateInteractor>()
    val accountState = scope.get<AccountState>()
    val suspendingToggle = scope.get<SuspendingToggle>()
    val googlePayOnboardingJourneyUseCase = scope.get<GooglePayOnboardingJourneyUseCase>()
    val getCardProvisioningState = scope.get<GetCardProvisioningState>()
    val cardActionHandler = scope.get<CardActionHandler>()
    // Despite its name, analyticsTracker2 is the DispatcherProvider, which
    // goes last to the constructor.
    val analyticsTracker = scope.get<AnalyticsTracker>()
    val amountFormatter = scope.get<AmountFormatter>()
    val featureToggles = scope.get<FeatureToggles>()
    val analyticsTracker2 = scope.get<DispatcherProvider>()
    val sessionCloser = scope.get<SessionCloser>()
    return HomeViewModel(launchMode, repaymentStatusSource, statementSource, cardRepository, customerSettingsRepository, sessionCloser, refresher, agreementStateInteractor, accountState, suspendingToggle, googlePayOnboardingJourneyUseCase, getCardProvisioningState, cardActionHandler, analyticsTracker, amountFormatter, featureToggles, analyticsTracker2)
}
