/*
 * Koin definition function creating LoginUseCaseAdapter from the scope's Clock and the app.auth3
 * CredentialsStore, imported here under the alias AuthStore; parameters go unused.
 */
package app.di12

import app.auth.LoginUseCaseAdapter
import app.auth3.CredentialsStore as AuthStore
import app.session.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUseCaseAdapterFactory : (Scope, ParametersHolder) -> LoginUseCaseAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginUseCaseAdapter {
        return LoginUseCaseAdapter(scope.get<Clock>(), scope.get<AuthStore>())
    }
}
