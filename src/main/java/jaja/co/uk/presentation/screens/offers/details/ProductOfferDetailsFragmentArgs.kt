/*
 * Turns a navigation Bundle into a typed holder for the required, non-null "offer" argument.
 * fromBundle sets the class loader, checks that the key is present, and checks that ProductOffer
 * is Parcelable or Serializable. It then rejects a null value. A missing or null value raises
 * IllegalArgumentException, and an unsupported type raises UnsupportedOperationException.
 */
package jaja.co.uk.presentation.screens.offers.details

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.offers.ProductOffer
import java.io.Serializable

data class ProductOfferDetailsFragmentArgs(
    val offer: ProductOffer,
) {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductOfferDetailsFragmentArgs {
            // Without the app's class loader, the bundle may be unable to recreate the app's own
            // Parcelable classes when it is read.
            bundle.setClassLoader(ProductOfferDetailsFragmentArgs::class.java.classLoader)
            val __offer: ProductOffer?
            if (bundle.containsKey("offer")) {
                if (Parcelable::class.java.isAssignableFrom(ProductOffer::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductOffer::class.java)
                ) {
                    // A stored value that is non-null but not a ProductOffer makes this cast throw
                    // ClassCastException.
                    __offer = bundle.get("offer") as ProductOffer?
                } else {
                    throw UnsupportedOperationException(
                        ProductOffer::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
            }
            if (__offer == null) {
                throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
            }
            return ProductOfferDetailsFragmentArgs(__offer)
        }
    }
}
