/*
 * Koin factory function that returns a new DefaultTextProvider on every call, using neither the
 * scope nor the caller's parameters.
 */
package app.di.modules5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import text.DefaultTextProvider

object ChatHistoryFactory : Function2<Scope, ParametersHolder, DefaultTextProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultTextProvider {
        return DefaultTextProvider()
    }
}
