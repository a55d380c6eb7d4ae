/*
 * A function object that returns an offer's index, usable as a selector.
 */
package app.offers3

import jaja.co.uk.domain.entity.offers.ProductOffer

object OfferIndexSelector : (ProductOffer) -> Int {
    override fun invoke(offer: ProductOffer): Int = offer.index
}
