/*
 * Builds a TokenInterceptor from two dependencies looked up in the given scope, and ignores
 * params. The companion object holds one shared instance of this definition.
 */
package app.di29

import interceptors.TokenInterceptor
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountServiceDefinition : Function2<Scope, ParametersHolder, TokenInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenInterceptor {
        // Each dependency is resolved by its parameter's declared type.
        return TokenInterceptor(
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = AccountServiceDefinition()
    }
}
