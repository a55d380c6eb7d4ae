package productoffers

import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.flow.Flow

/**
 * Observes the product offers and reloads them.
 */
interface ProductOffersFetcher {
    fun fetchOffers(): Flow<List<ProductOffer>>

    suspend fun refresh()
}
