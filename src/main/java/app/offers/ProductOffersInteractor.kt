package app.offers

import app.card.validation.CardRepository
import callback.Handler2
import datasource.OfferDataSource
import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import productoffers.ProductOffersFetcher
import textutil.RegexUtils

/**
 * Offers are observed from [offerCache] and filtered by the BIN range of the card from
 * [cardRepository]; [refresh] loads them from [offerSource] and stores them in [offerCache].
 */
internal class ProductOffersInteractor(
  private val offerSource: Handler2<List<ProductOffer>>,
  private val offerCache: OfferDataSource,
  private val cardRepository: CardRepository,
) : ProductOffersFetcher {

  /**
   * Re-emits the filtered list whenever the cached offers or the card change, and emits nothing
   * until both flows have produced a value.
   */
  override fun fetchOffers(): Flow<List<ProductOffer>> {
    return offerCache.cachedFlow(offerCache.observeOffers())
      // Hide offers that declare allowed BIN ranges when the card's BIN isn't allowed
      // or there is no card. An offer with no ranges stays visible to everyone.
      .combine(cardRepository.getCardFlow()) { offers, card ->
        offers.filter { offer ->
          offer.allowedBinRanges.isEmpty() ||
            (card != null &&
              offer.allowedBinRanges.any { binRange ->
                RegexUtils.matches(pattern = binRange, value = card.binRange(), logFailures = false)
              })
        }
      }
  }

  override suspend fun refresh() {
    // If handle() throws, nothing is inserted and the exception reaches the caller.
    offerCache.insertAll(offerSource.handle())
  }
}
