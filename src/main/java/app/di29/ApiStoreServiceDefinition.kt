/*
 * Koin definition that constructs a CategoryImpl from two dependencies resolved from the scope,
 * ignoring the call parameters.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.CategoryImpl

object ApiStoreServiceDefinition : (Scope, ParametersHolder) -> CategoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryImpl {
        return CategoryImpl(
            scope.get(),
            scope.get()
        )
    }
}
