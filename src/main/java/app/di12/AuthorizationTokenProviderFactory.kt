/*
 * Koin definition function wrapping the scope's AuthorizationStore in a new
 * AuthorizationTokenProvider each time it is invoked; parameters passed at resolution are ignored.
 */
package app.di12

import app.auth.AuthorizationTokenProvider
import datasource.AuthorizationStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorizationTokenProviderFactory : (Scope, ParametersHolder) -> AuthorizationTokenProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthorizationTokenProvider {
        return AuthorizationTokenProvider(scope.get<AuthorizationStore>())
    }
}
