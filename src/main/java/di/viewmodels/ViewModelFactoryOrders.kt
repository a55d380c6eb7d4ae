package di.viewmodels

import customeraddress.CardDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies come from the scope by type; any passed parameters are ignored.
 */
internal object ViewModelFactoryOrders : (Scope, ParametersHolder) -> CardDetailsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardDetailsViewModel {
        return CardDetailsViewModel(
            cardDetailsRepository = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}
