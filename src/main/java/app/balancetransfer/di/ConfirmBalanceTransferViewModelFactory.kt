/*
 * Koin definition that creates a ManageCardViewModel from nine dependencies.
 */
package app.balancetransfer.di

import app.cards.ManageCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfirmBalanceTransferViewModelFactory : (Scope, ParametersHolder) -> ManageCardViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ManageCardViewModel {
        // Arguments are resolved by the type of each constructor position. All nine must be
        // registered in the scope.
        return ManageCardViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
