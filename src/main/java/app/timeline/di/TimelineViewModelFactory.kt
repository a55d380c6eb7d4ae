package app.timeline.di

import app.card.googlepaystatus.GooglePayStatusCellViewModel
import nb0.ParametersHolder
import qb0.Scope

object TimelineViewModelFactory : (Scope, ParametersHolder) -> GooglePayStatusCellViewModel {
    /**
     * Each dependency is resolved from the scope by its constructor parameter type, and parameters
     * goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GooglePayStatusCellViewModel(
        getCardProvisioningState = scope.get(),
        balanceFlagWrapper = scope.get(),
        navigator = scope.get(),
        analyticsTracker = scope.get(),
        idvStateUseCase = scope.get()
    )
}
