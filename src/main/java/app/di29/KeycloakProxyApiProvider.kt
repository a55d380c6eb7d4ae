/*
 * Builds the KeycloakTokenApi client for Koin from the Retrofit instance registered under the
 * "keycloak-proxy" qualifier.
 */
package app.di29

import retrofit2.Retrofit
import org.koin.core.qualifier.qualifier
import app.network.service.KeycloakTokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object KeycloakProxyApiProvider : Function2<Scope, ParametersHolder, KeycloakTokenApi> {
    /**
     * Resolution fails if no Retrofit is bound to that qualifier, and each invocation calls create
     * again.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): KeycloakTokenApi =
        scope.get<Retrofit>(qualifier("keycloak-proxy")).create(KeycloakTokenApi::class.java)
}
