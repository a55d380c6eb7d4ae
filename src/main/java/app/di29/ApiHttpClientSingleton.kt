/*
 * Koin definition that creates an HTTP client for the main API base URL with connectTimeout 30 and
 * readTimeout 180, calling KeyProvider.start after resolving the factory and before creation.
 */
package app.di29

import config.HttpClientFactory
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.KeyProvider

object ApiHttpClientSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val httpClientFactory = scope.get<HttpClientFactory>()
        scope.get<KeyProvider>().start()
        return httpClientFactory.create(
            connectTimeout = 30,
            readTimeout = 180,
            url = "https://api.prod.example"
        )
    }
}
