/*
 * Koin definition creating an HTTP client for a fixed external base URL with the same 30 and 180
 * timeouts as ApiHttpClientSingleton, calling QuadCallback.onFirst once the factory is resolved.
 */
package app.di29

import config.HttpClientFactory
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.QuadCallback

object DeliveryClientSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val httpClientFactory = scope.get<HttpClientFactory>()
        scope.get<QuadCallback>().onFirst()
        return httpClientFactory.create(
            connectTimeout = 30,
            readTimeout = 180,
            url = "https://deliver.kontent.ai/"
        )
    }
}
