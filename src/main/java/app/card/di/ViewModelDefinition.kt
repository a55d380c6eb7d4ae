/*
 * Builds a CustomerEditViewModel for Koin, filling its five constructor arguments in order from
 * the scope by their inferred types; lookup parameters are ignored.
 */
package app.card.di

import app.customeredit.CustomerEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelDefinition : (Scope, ParametersHolder) -> CustomerEditViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CustomerEditViewModel = CustomerEditViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
