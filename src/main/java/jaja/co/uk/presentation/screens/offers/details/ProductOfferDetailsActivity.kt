/*
 * Reads a ProductOffer from the launching intent's extras and passes it to the navigation graph as
 * the "offer" argument once the NavController is ready. A reflective check chooses putParcelable
 * or putSerializable depending on which interface ProductOffer implements, and throws if it
 * implements neither. If the extra is absent or is not a ProductOffer, this method sets no graph.
 */
package jaja.co.uk.presentation.screens.offers.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.offers.ProductOffer
import java.io.Serializable
import app.menu.ToolbarActivity

class ProductOfferDetailsActivity : ToolbarActivity() {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun onNavControllerReady(navController: NavController) {
        (intent.getSerializableExtra(PRODUCT_OFFER) as? ProductOffer)?.let {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductOffer::class.java)) {
                bundle.putParcelable("offer", it as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ProductOffer::class.java)) {
                    throw UnsupportedOperationException(
                        ProductOffer::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("offer", it)
            }
            // The start destination receives this bundle, and
            // ProductOfferDetailsFragmentArgs.fromBundle reads it back under the same "offer" key.
            navController.setGraph(R.navigation.graph_product_offer_details, bundle)
        }
    }

    companion object {
        private const val PRODUCT_OFFER = "product_offer"
        const val DEFAULT_CODE = 0
    }
}
