/*
 * Builds CardFeaturesAvailabilityViewModel for Koin from five dependencies resolved from the
 * scope, passed in the same order they are fetched.
 */
package app.di15

import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import domain.availability.AvailabilityObserver
import app.card3.CardFeaturesAvailabilityViewModel
import app.customer.CustomerEditor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.ObservableFlag as StoredFlag

    internal fun ListViewModelFactory(scope: Scope, parameters: ParametersHolder): CardFeaturesAvailabilityViewModel {
    // StoredFlag is an alias for app.storage.ObservableFlag, which is a different type from the
    // app.state2.ObservableFlag that CardViewModelFactory resolves.
    val observableFlag = scope.get<StoredFlag>()
    val agreementStateInteractor = scope.get<AgreementStateInteractor>()
    val customerSettingsRepository = scope.get<CustomerEditor>()
    val availabilityObserver = scope.get<AvailabilityObserver>()
    // The value named analyticsTracker is the DispatcherProvider.
    val analyticsTracker = scope.get<DispatcherProvider>()
    return CardFeaturesAvailabilityViewModel(observableFlag, agreementStateInteractor, customerSettingsRepository, availabilityObserver, analyticsTracker)
}
