package datasource

import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import store.RecentSearchItem
import store.Store

/**
 * The stored product offers.
 */
interface OfferDataSource : Store<ProductOffer, String> {
    fun getSortOrders(): List<RecentSearchItem>

    fun observeOffers(): Flow<List<ProductOffer>> = observeAll(getSortOrders())

    /**
     * Holds only the newest list for a collector that is still busy with the previous one.
     */
    fun cachedFlow(offers: Flow<List<ProductOffer>>): Flow<List<ProductOffer>> = offers.conflate()
}
