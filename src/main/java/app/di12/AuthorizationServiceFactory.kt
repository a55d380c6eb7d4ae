/*
 * Koin definition function that resolves AuthorizationStore, Step and TokenAuthorizer from the
 * scope and passes them, in that order, to AuthorizationServiceImpl; injected parameters go
 * unused.
 */
package app.di12

import app.auth.AuthorizationServiceImpl
import app.auth3.Step
import authorization.TokenAuthorizer
import datasource.AuthorizationStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorizationServiceFactory : (Scope, ParametersHolder) -> AuthorizationServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthorizationServiceImpl {
        return AuthorizationServiceImpl(scope.get<AuthorizationStore>(), scope.get<Step>(), scope.get<TokenAuthorizer>())
    }
}
