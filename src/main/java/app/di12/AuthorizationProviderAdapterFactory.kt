/*
 * Koin definition function creating AuthorizationProviderAdapter around the AddressRepository
 * resolved from the given scope; call-time parameters are not read.
 */
package app.di12

import app.auth.AuthorizationProviderAdapter
import datasource.AddressRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorizationProviderAdapterFactory : (Scope, ParametersHolder) -> AuthorizationProviderAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthorizationProviderAdapter {
        return AuthorizationProviderAdapter(scope.get<AddressRepository>())
    }
}
