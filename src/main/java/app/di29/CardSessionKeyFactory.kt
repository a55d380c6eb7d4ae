/*
 * Creates the ProductOffersAPIImpl, imported under the alias ProductOffersApiImpl, for Koin after
 * calling QuadCallback.onThird and then KeyProvider.stop.
 */
package app.di29

import app.network.service.CatalogItemsApi
import solbevio.ProductOffersAPIImpl as ProductOffersApiImpl
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.KeyProvider
import app.crypto2.QuadCallback
import dispatch.AsyncRunner

object CardSessionKeyFactory : Function2<Scope, ParametersHolder, ProductOffersApiImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductOffersApiImpl {
        scope.get<QuadCallback>().onThird()
        scope.get<KeyProvider>().stop()
        // Takes two fixed string literals, then CatalogItemsApi and AsyncRunner from the scope;
        // unlike CardSessionFactory there is no third scoped dependency.
        return ProductOffersApiImpl(
            "SOLBEVIO_PRODUCT_OFFERS_PROJECT_ID",
            "examplemart",
            scope.get<CatalogItemsApi>(),
            scope.get<AsyncRunner>())
    }
}
