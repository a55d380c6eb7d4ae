/*
 * Builds a MapAddressViewModel for Koin from a repository and an analytics tracker, both resolved
 * by type from the scope.
 */
package di.viewmodels

import customeraddress.MapAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryOrders : (Scope, ParametersHolder) -> MapAddressViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MapAddressViewModel {
        return MapAddressViewModel(
            repository = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}
