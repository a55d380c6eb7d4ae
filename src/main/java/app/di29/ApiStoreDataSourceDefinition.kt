/*
 * Koin definition that returns a new ThirdPartyConsentsApiImpl built from two scope-resolved
 * dependencies. The import alias renames the class only in this file.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.ThirdPartyConsentsAPIImpl as ThirdPartyConsentsApiImpl

object ApiStoreDataSourceDefinition : (Scope, ParametersHolder) -> ThirdPartyConsentsApiImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ThirdPartyConsentsApiImpl {
        return ThirdPartyConsentsApiImpl(
            scope.get(),
            scope.get()
        )
    }
}
