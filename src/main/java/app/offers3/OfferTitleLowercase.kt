/*
 * Maps an offer to its title, lowercased with the device's default locale.
 */
package app.offers3

import jaja.co.uk.domain.entity.offers.ProductOffer

import java.util.Locale

object OfferTitleLowercase : (ProductOffer) -> String {
    override fun invoke(offer: ProductOffer): String = offer.title.lowercase(Locale.getDefault())
}
