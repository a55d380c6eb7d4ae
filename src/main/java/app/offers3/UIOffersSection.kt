/*
 * A named group of offers with an optional order, marked Serializable.
 */
package app.offers3

import jaja.co.uk.domain.entity.offers.ProductOffer
import java.io.Serializable

data class UIOffersSection(val name: String, val order: Int?, val offers: MutableList<ProductOffer>) : Serializable
