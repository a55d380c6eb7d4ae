package app.di29

import config.ApiClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w90.x_2

object ChatBackendClientDefinition : (Scope, ParametersHolder) -> x_2 {
    override fun invoke(scope: Scope, params: ParametersHolder): x_2 {
        // Same timeouts as the other factory clients; only the user agent differs.
        return scope.get<ApiClientFactory>()
            .create(
                connectTimeoutSeconds = 30,
                readTimeoutSeconds = 180,
                userAgent = "chat-backend"
            )
    }
}
