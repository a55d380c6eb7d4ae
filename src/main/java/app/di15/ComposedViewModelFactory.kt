/*
 * Builds PrimaryCardViewModel for Koin's viewModel definition by pulling seven dependencies from
 * the scope and reordering them into the constructor's parameter order.
 */
package app.di15

import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import app.card.CardOperations
import app.card.CardRepository
import app.card3.PrimaryCardViewModel
import analytics.AnalyticsTracker
import card.details.CardDetailsSource as CardSettingsRepository
import dorrerio.FeatureToggles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

    internal fun ComposedViewModelFactory(scope: Scope, parameters: ParametersHolder): PrimaryCardViewModel {
    val cardOperations = scope.get<CardOperations>()
    val cardRepository = scope.get<CardRepository>()
    // CardSettingsRepository is an import alias for card.details.CardDetailsSource, so this
    // resolves that type.
    val customerSettingsRepository = scope.get<CardSettingsRepository>()
    val toggles = scope.get<AgreementStateInteractor>()
    val analyticsTracker = scope.get<DispatcherProvider>()
    val featureToggles = scope.get<FeatureToggles>()
    val cardPreferences = scope.get<AnalyticsTracker>()
    // The variable toggles holds the AgreementStateInteractor and goes sixth, and cardPreferences
    // holds the AnalyticsTracker and goes fifth; both follow featureToggles.
    return PrimaryCardViewModel(cardOperations, cardRepository, customerSettingsRepository, featureToggles, cardPreferences, toggles, analyticsTracker)
}
