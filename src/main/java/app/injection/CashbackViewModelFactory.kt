package app.injection

import cardholders.SytaTroViewModel
import domain.AdditionalCardholdersInfoUseCase
import analytics.AnalyticsTracker
import parameters.InjectionParameters
import scoping.DependencyScope

/**
 * Injection parameters are ignored. Both dependencies come from the scope and are passed in the
 * order the constructor declares them.
 */
val CashbackViewModelFactory: (DependencyScope, InjectionParameters) -> SytaTroViewModel =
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
