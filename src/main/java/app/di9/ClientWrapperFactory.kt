/*
 * Wraps one scope-resolved dependency in a new ClientWrapper, bound under ClientWrapper, whenever
 * Koin is asked for one.
 */
package app.di9

import app.card.ClientWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientWrapperFactory : Function2<Scope, ParametersHolder, ClientWrapper> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): ClientWrapper {
        return ClientWrapper(__parent__.get())

    }
}
