/*
 * Koin definition that creates a CardActivationViewModel and ignores the parameters holder.
 */
package app.balancetransfer.di

import cardactivation.CardActivationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BalanceTransferViewModelFactory : (Scope, ParametersHolder) -> CardActivationViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CardActivationViewModel {
        // Each scope.get() resolves one constructor argument by its parameter type. This fails at
        // runtime if any type is not registered.
        return CardActivationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
