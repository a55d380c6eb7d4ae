/*
 * Packs and unpacks the arguments for the consent authorization screen. toBundle writes the
 * consent request and the optional callback URL under the keys "consent" and "callbackUrl", and
 * ArgsFactory.fromBundle reads those same keys back into a new instance, so the two sides must
 * keep the key names in step. fromBundle rejects a bundle that lacks either key, even though the
 * callbackUrl value itself may be null.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import java.io.Serializable

data class AuthorizeBravoZaArgs(
    val consent: BravoZaRequest,
    val callbackUrl: String?
) {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("consent", this.consent)
        result.putString("callbackUrl", this.callbackUrl)
        return result
    }

    override fun toString(): String =
        "AuthorizeBravoZaFragmentArgs(consent=$consent, callbackUrl=$callbackUrl)"

    object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthorizeBravoZaArgs {
            // The class loader is set before any read so that the parcelled BravoZaRequest can be
            // rebuilt using this app's classes.
            bundle.classLoader = AuthorizeBravoZaArgs::class.java.classLoader
            require(bundle.containsKey("consent")) { "Required argument \"consent\" is missing and does not have an android:defaultValue" }
            if (!Parcelable::class.java.isAssignableFrom(BravoZaRequest::class.java) && !Serializable::class.java.isAssignableFrom(
                    BravoZaRequest::class.java
                )
            ) {
                throw UnsupportedOperationException(BravoZaRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the key is present but holds null, this still throws, because consent is
            // non-null.
            val consent = bundle["consent"] as BravoZaRequest?
                ?: throw IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.")

            // The key has to exist, but its value may be null, and getString then returns null.
            require(bundle.containsKey("callbackUrl")) { "Required argument \"callbackUrl\" is missing and does not have an android:defaultValue" }
            return AuthorizeBravoZaArgs(
                consent,
                bundle.getString("callbackUrl")
            )
        }
    }

}
