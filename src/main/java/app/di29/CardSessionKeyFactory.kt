package app.di29

import app.network.service.CatalogItemsApi
import solbevio.ProductOffersApiImpl
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.crypto2.KeyProvider
import app.crypto2.QuadCallback
import threading.AsyncRunner

object CardSessionKeyFactory : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // onThird() and then KeyProvider.stop() run before the constructor arguments resolve, the
        // same order CardSessionFactory uses.
        scope.a<QuadCallback>(null, QuadCallback::class, null).onThird()
        scope.a<KeyProvider>(null, KeyProvider::class, null).stop()
        // The same "examplemart" second string as FaqApiImpl, but no CardDataSource argument.
        return ProductOffersApiImpl(
            "SOLBEVIO_PRODUCT_OFFERS_PROJECT_ID",
            "examplemart",
            scope.a(null, CatalogItemsApi::class, null),
            scope.a(null, AsyncRunner::class, null))
    }
}
