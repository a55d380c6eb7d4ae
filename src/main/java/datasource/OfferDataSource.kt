package datasource

import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.flow.Flow
import store.RecentSearchItem
import store.Store

/**
 * The stored product offers.
 */
interface OfferDataSource : Store<ProductOffer, String> {
    fun getSortOrders(): List<RecentSearchItem>

    fun observeOffers(): Flow<List<ProductOffer>> = observeAll(getSortOrders())
}
