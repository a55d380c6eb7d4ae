/*
 * Builds a GooglePayStatusCellViewModel for Koin, resolving each of its five dependencies from the
 * requesting scope by the type of its named parameter; the parameters holder is ignored.
 */
package app.timeline.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.card.googlepaystatus.GooglePayStatusCellViewModel

object TimelineViewModelFactory : (Scope, ParametersHolder) -> GooglePayStatusCellViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GooglePayStatusCellViewModel(
        getCardProvisioningState = scope.get(),
        balanceFlagWrapper = scope.get(),
        googlePayRepository = scope.get(),
        tracker = scope.get(),
        idvStateUseCase = scope.get()
    )
}
