/*
 * Builds an OrderReplacementCardProcessor for Koin, resolving its four dependencies from the scope
 * by their declared types and ignoring any lookup parameters.
 */
package app.card.di

import app.customeredit.OrderReplacementCardProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardServiceFactory : (Scope, ParametersHolder) -> OrderReplacementCardProcessor {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OrderReplacementCardProcessor = OrderReplacementCardProcessor(
        repository = scope.get(),
        context = scope.get(),
        callbacks = scope.get(),
        accountRepository = scope.get(),
    )
}
