/*
 * Rebuilds the consent and account arguments for the consent details screen from a navigation
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException when a key is
 * absent or holds null. It throws UnsupportedOperationException when a type is neither Parcelable
 * nor Serializable.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import java.io.Serializable

@Suppress("NewApi")
data class BravoZaDetailsFragmentArgs(
    val consent: BravoZa,
    val account: ThirdPartyAccountInfo
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BravoZaDetailsFragmentArgs {
            // Parcelable values are restored with the bundle's class loader, so it is set before
            // any get call.
            bundle.classLoader = BravoZaDetailsFragmentArgs::class.java.classLoader
            val __consent: BravoZa?
            if (!bundle.containsKey("consent")) {
                throw IllegalArgumentException("Required argument \"consent\" is missing and does not have an android:defaultValue")
            } else {
                // The check runs on the class, not the stored value, so it gives the same result
                // on every call; only then is the stored value cast to BravoZa.
                if (Parcelable::class.java.isAssignableFrom(BravoZa::class.java) || Serializable::class.java.isAssignableFrom(
                        BravoZa::class.java
                    )
                ) {
                    __consent = bundle.get("consent") as BravoZa?
                } else {
                    throw UnsupportedOperationException(BravoZa::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, because the consent
                // property is non-null.
                if (__consent == null) {
                    throw IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.")
                }
            }

            val __account: ThirdPartyAccountInfo
            if (!bundle.containsKey("account")) {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(ThirdPartyAccountInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        ThirdPartyAccountInfo::class.java
                    )
                ) {
                    __account = bundle.get("account") as ThirdPartyAccountInfo?
                        ?: throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ThirdPartyAccountInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            // Reaching this point means both values were found, non-null and of a storable type.
            return BravoZaDetailsFragmentArgs(__consent, __account)
        }
    }
}
