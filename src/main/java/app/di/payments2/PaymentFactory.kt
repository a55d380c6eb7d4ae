package app.di.payments2

import app.card.validation.CardRepository
import app.offers.ProductOffersInteractor
import callback.Handler2
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import productoffers.ProductOffersFetcher
import qb0.Scope
import repository.OfferDataSource

internal object PaymentFactory :
    Function2<Scope, ParametersHolder, ProductOffersFetcher> {

    override fun invoke(scope: Scope, p2: ParametersHolder): ProductOffersFetcher {
        // ProductOffersInteractor takes a Handler2, an OfferDataSource and a CardRepository, in
        // that order. The parameters holder p2 never reaches it.
        return ProductOffersInteractor(
            scope.a(null, Handler2::class, null),
            scope.a(null, OfferDataSource::class, null),
            scope.a(null, CardRepository::class, null)
        )
    }
}
