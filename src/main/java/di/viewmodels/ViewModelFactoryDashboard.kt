/*
 * Builds a CurrentCustomerAddressViewModel from four dependencies, each resolved by type from the
 * Koin scope.
 */
package di.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.address.CurrentCustomerAddressViewModel

internal object ViewModelFactoryDashboard : (Scope, ParametersHolder) -> CurrentCustomerAddressViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentCustomerAddressViewModel {
        // Named arguments tie each get() to a constructor parameter by name rather than by
        // position.
        return CurrentCustomerAddressViewModel(
            repository = scope.get(),
            eligibilityUseCase = scope.get(),
            interactor = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}
