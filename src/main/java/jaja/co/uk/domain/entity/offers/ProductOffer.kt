package jaja.co.uk.domain.entity.offers

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One offer of the content service: its texts, images, link, order, type, the sections it is
 * listed in and the card BIN ranges it is for (empty: every card).
 */
@Keep
data class ProductOffer(
    val id: String,
    val title: String,
    val description: String,
    val button: String,
    val background: String,
    val url: String,
    val index: Int,
    val offerType: String,
    val externalUrl: String,
    val sections: List<ProductOffersSection>,
    val allowedBinRanges: List<String>
) : Serializable {

    /** The offer's kind from its type codename: URL offers open in the browser, HTML ones in the app. */
    fun offerType(): OfferType? = OfferType.values().firstOrNull { it.name.equals(offerType, ignoreCase = true) }

    enum class OfferType { URL, HTML }
}
