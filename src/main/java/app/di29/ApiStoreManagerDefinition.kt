/*
 * Koin definition that constructs a PublicKeyApiImpl from two dependencies resolved from the
 * scope, ignoring the call parameters.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.PublicKeyApiImpl

object ApiStoreManagerDefinition : (Scope, ParametersHolder) -> PublicKeyApiImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PublicKeyApiImpl {
        return PublicKeyApiImpl(
            scope.get(),
            scope.get()
        )
    }
}
