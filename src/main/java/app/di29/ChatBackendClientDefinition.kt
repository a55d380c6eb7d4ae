/*
 * Koin definition for an OkHttpClient made by the shared ApiClientFactory, with 30-second connect
 * and 180-second read timeouts and this client's own user-agent label.
 */
package app.di29

import config.ApiClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

object ChatBackendClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient {
        return scope.get<ApiClientFactory>()
            .create(
                connectTimeoutSeconds = 30,
                readTimeoutSeconds = 180,
                userAgent = "chat-backend"
            )
    }
}
