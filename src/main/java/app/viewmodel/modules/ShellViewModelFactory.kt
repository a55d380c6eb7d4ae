/*
 * Assembles MainViewModel from five scope lookups each time it runs and ignores the parameters.
 * GetCardProvisioningState is fetched into a local first, so its lookup, and any failure from it,
 * happens before IdvStateUseCase and ProfileHolder are resolved, even though it is the third
 * constructor argument.
 */
package app.viewmodel.modules

import agreements.BalanceFlagWrapper
import app.card.action.CardActionHandler
import app.googlepay.GetCardProvisioningState
import app.main.MainViewModel
import app.verify.IdvStateUseCase
import app.verify.ProfileHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShellViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolved before the other dependencies.
        val cardProvisioningState: GetCardProvisioningState =
            scope.get(clazz = GetCardProvisioningState::class, qualifier = null, parameters = null)
        // The other four arguments are resolved left to right, since Kotlin evaluates call
        // arguments in order. The already-resolved local fills the third position.
        return MainViewModel(
            scope.get(clazz = IdvStateUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = ProfileHolder::class, qualifier = null, parameters = null),
            cardProvisioningState,
            scope.get(clazz = BalanceFlagWrapper::class, qualifier = null, parameters = null),
            scope.get(clazz = CardActionHandler::class, qualifier = null, parameters = null)
        )
    }
}
