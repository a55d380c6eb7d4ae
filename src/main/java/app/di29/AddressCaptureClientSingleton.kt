package app.di29

import config.HttpClientFactory
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.crypto2.ToggleCallback

object AddressCaptureClientSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        val httpClientFactory = scope.a<HttpClientFactory>(null, HttpClientFactory::class, null)
        // onFirst() runs on every invocation, after the factory lookup and before the client is
        // created.
        scope.a<ToggleCallback>(null, ToggleCallback::class, null).onFirst()
        // Timeouts of 2 and 3 are far tighter than the 30 and 180 used elsewhere.
        return httpClientFactory.create(
            connectTimeout = 2,
            readTimeout = 3,
            url = "https://api.edq.com/capture/address/v2/"
        )
    }
}
