package di.viewmodels

import customeraddress.MapAddressViewModel as CardDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies come from the scope by type; any passed parameters are ignored.
 */
internal object ViewModelFactoryOrders : (Scope, ParametersHolder) -> CardDetailsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardDetailsViewModel {
        return CardDetailsViewModel(
            repository = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}
