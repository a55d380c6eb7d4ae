/*
 * Koin definition that builds a CategoryRepositoryImpl on each call from two dependencies resolved
 * out of the given scope.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.CategoryRepositoryImpl

object ApiStoreUseCaseDefinition : (Scope, ParametersHolder) -> CategoryRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryRepositoryImpl {
        return CategoryRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }
}
