/*
 * Builds an UpdateCustomerAddressViewModel for Koin; its repository and analytics screen tracker
 * are resolved by type from the scope, so both need definitions in the graph.
 */
package di.viewmodels

import app.updateaddress.UpdateCustomerAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryProfile : (Scope, ParametersHolder) -> UpdateCustomerAddressViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateCustomerAddressViewModel {
        return UpdateCustomerAddressViewModel(
            repository = scope.get(),
            analyticsScreenTracker = scope.get()
        )
    }
}
