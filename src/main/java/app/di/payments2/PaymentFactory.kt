/*
 * Builds a new ProductOffersInteractor for every ProductOffersFetcher lookup. The lookup
 * parameters are ignored.
 */
package app.di.payments2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.card.validation.CardRepository
import app.offers.ProductOffersInteractor
import callback.Handler2
import jaja.co.uk.domain.entity.offers.ProductOffer
import productoffers.ProductOffersFetcher
import datasource.OfferDataSource

internal object PaymentFactory :
    Function2<Scope, ParametersHolder, ProductOffersFetcher> {

    override fun invoke(scope: Scope, p2: ParametersHolder): ProductOffersFetcher {
        // The three arguments are resolved in constructor order. For Handler2 the lookup key is
        // only the raw class, so its List<ProductOffer> type argument plays no part in choosing
        // the definition.
        return ProductOffersInteractor(
            scope.get<Handler2<List<ProductOffer>>>(Handler2::class, null, null),
            scope.get<OfferDataSource>(OfferDataSource::class, null, null),
            scope.get<CardRepository>(CardRepository::class, null, null)
        )
    }
}
