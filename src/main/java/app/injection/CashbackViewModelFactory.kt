/*
 * Koin factory lambda that builds CardholdersViewModel, imported here as SytaTroViewModel. Its
 * info use case and AnalyticsTracker are resolved from the scope by type in constructor order, and
 * the injection parameters are ignored.
 */
package app.injection

import cardholders.CardholdersViewModel as SytaTroViewModel
import app.cards.common.SytaTroInfoUseCase as AdditionalCardholdersInfoUseCase
import analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CashbackViewModelFactory: (Scope, ParametersHolder) -> SytaTroViewModel =
    { scope, _ ->
        SytaTroViewModel(
            scope.resolve(
                null,
                AdditionalCardholdersInfoUseCase::class,
                null
            ),
            scope.resolve(
                null,
                AnalyticsTracker::class,
                null
            )
        )
    }
