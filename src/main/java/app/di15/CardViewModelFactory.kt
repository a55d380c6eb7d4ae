/*
 * Builds a CardReplacementViewModel for Koin by resolving five dependencies from the scope and
 * passing them to its constructor in the order they are fetched; ViewModelModule registers this
 * function as that view model's definition.
 */
package app.di15

import dispatchers.DispatcherProvider
import app.card.ActiveCardSource
import app.card.CardRepository
import app.customer.CustomerEditor
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.state2.ObservableFlag

    internal fun CardViewModelFactory(scope: Scope, parameters: ParametersHolder): CardReplacementViewModel {
    val cardRepository = scope.get<CardRepository>()
    val customerSettingsRepository = scope.get<CustomerEditor>()
    val activeCardSource = scope.get<ActiveCardSource>()
    // This resolves app.state2.ObservableFlag, which is a different type from the
    // app.storage.ObservableFlag that ListViewModelFactory resolves.
    val observableFlag = scope.get<ObservableFlag>()
    // The value named analyticsTracker is the DispatcherProvider.
    val analyticsTracker = scope.get<DispatcherProvider>()
    return CardReplacementViewModel(cardRepository, customerSettingsRepository, activeCardSource, observableFlag, analyticsTracker)
}
