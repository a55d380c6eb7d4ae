/*
 * Builds the Retrofit client for a fixed API host through the shared HttpClientFactory.
 */
package app.di29

import app.crypto2.KeyProvider
import config.HttpClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * KeyProvider.pause() runs on every resolution before the build; 30 and 180 match the values
 * IpifyClientProvider passes.
 */
val ProdApiClientProvider: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
    val apiClientFactory = scope.get<HttpClientFactory>()
    val secureKeysCacheDelegate = scope.get<KeyProvider>()
    secureKeysCacheDelegate.pause()

    apiClientFactory.build(30L, 180L, "https://api.prod.lender.example")
}
