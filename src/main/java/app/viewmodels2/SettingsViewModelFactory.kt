/*
 * Builds a RequestCreditLimitViewModel for Koin from five positional arguments, each resolved from
 * the scope by the type of the constructor parameter at its position.
 */
package app.viewmodels2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import credit.limit.RequestCreditLimitViewModel

object SettingsViewModelFactory : (Scope, ParametersHolder) -> RequestCreditLimitViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RequestCreditLimitViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
