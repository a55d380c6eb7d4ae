/*
 * Koin definition returning a client from HttpClientFactory with a fixed base URL and much shorter
 * timeouts than the 30 and 180 given in ApiHttpClientSingleton.
 */
package app.di29

import config.HttpClientFactory
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.ToggleCallback

object AddressCaptureClientSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val httpClientFactory = scope.get<HttpClientFactory>()
        // Runs on every invocation, after the factory is resolved and before the client is
        // created, so a missing ToggleCallback binding stops creation.
        scope.get<ToggleCallback>().onFirst()
        return httpClientFactory.create(
            connectTimeout = 2,
            readTimeout = 3,
            url = "https://api.edq.com/capture/address/v2/"
        )
    }
}
