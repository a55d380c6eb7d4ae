/*
 * Builds a Retrofit client for a fixed public host through the shared HttpClientFactory.
 */
package app.di29

import app.crypto2.KeyProvider
import config.HttpClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * KeyProvider.resume() runs on every resolution before the client is built; 30 and 180 match the
 * values ProdApiClientProvider passes.
 */
val IpifyClientProvider: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
    val apiClientFactory = scope.get<HttpClientFactory>()
    val secureKeysCacheDelegate = scope.get<KeyProvider>()
    secureKeysCacheDelegate.resume()

    apiClientFactory.build(30L, 180L, "https://api.ipify.org")
}
