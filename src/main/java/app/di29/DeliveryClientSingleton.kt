package app.di29

import config.HttpClientFactory
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.crypto2.QuadCallback

object DeliveryClientSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        val httpClientFactory = scope.a<HttpClientFactory>(null, HttpClientFactory::class, null)
        // onFirst() runs here, while the three CardSession factories call onSecond, onThird and
        // onFourth.
        scope.a<QuadCallback>(null, QuadCallback::class, null).onFirst()
        return httpClientFactory.create(
            connectTimeout = 30,
            readTimeout = 180,
            url = "https://deliver.kontent.ai/"
        )
    }
}
