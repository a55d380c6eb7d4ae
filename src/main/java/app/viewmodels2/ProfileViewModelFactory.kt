package app.viewmodels2

import app.creditlimit.CreditLimitIncreasesViewModel
import nb0.ParametersHolder
import qb0.Scope

object ProfileViewModelFactory : (Scope, ParametersHolder) -> CreditLimitIncreasesViewModel {
    /**
     * Two positional arguments, each resolved by its parameter type; parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CreditLimitIncreasesViewModel(
        scope.get(), scope.get()
    )
}
