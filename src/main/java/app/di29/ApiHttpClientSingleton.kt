package app.di29

import config.HttpClientFactory
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.crypto2.KeyProvider

object ApiHttpClientSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        val httpClientFactory = scope.a<HttpClientFactory>(null, HttpClientFactory::class, null)
        // start() is called on every invocation, after the factory lookup and before create().
        scope.a<KeyProvider>(null, KeyProvider::class, null).start()
        // Same 30 and 180 timeouts as DeliveryClientSingleton.
        return httpClientFactory.create(
            connectTimeout = 30,
            readTimeout = 180,
            url = "https://api.prod.example"
        )
    }
}
