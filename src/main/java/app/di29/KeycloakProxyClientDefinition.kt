package app.di29

import config.ApiClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w90.x_2

object KeycloakProxyClientDefinition : (Scope, ParametersHolder) -> x_2 {
    override fun invoke(scope: Scope, params: ParametersHolder): x_2 {
        // Same 30 s connect and 180 s read timeouts, but with the "keycloak-proxy" user agent.
        return scope.get<ApiClientFactory>()
            .create(
                connectTimeoutSeconds = 30,
                readTimeoutSeconds = 180,
                userAgent = "keycloak-proxy"
            )
    }
}
