/*
 * Builds a CreditLimitIncreasesViewModel for Koin, resolving both constructor arguments from the
 * scope by their inferred types and ignoring the parameters.
 */
package app.viewmodels2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.creditlimit.CreditLimitIncreasesViewModel

object ProfileViewModelFactory : (Scope, ParametersHolder) -> CreditLimitIncreasesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CreditLimitIncreasesViewModel(
        scope.get(), scope.get()
    )
}
