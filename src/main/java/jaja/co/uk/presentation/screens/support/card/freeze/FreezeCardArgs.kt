/*
 * Reads the freeze screen's required "action" argument from a navigation Bundle, failing fast when
 * it is absent or null.
 */
package jaja.co.uk.presentation.screens.support.card.freeze

import android.os.Bundle

/** The arguments of [UnavailableFreezeCardCustomerSupportFragment]: the action the card could not take. */
data class FreezeCardArgs(val action: FreezeAction) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreezeCardArgs {
            // Set so the bundle unpacks the serialized FreezeAction with the app's classes.
            bundle.classLoader = FreezeCardArgs::class.java.classLoader
            require(bundle.containsKey("action")) { "Required argument \"action\" is missing and does not have an android:defaultValue" }
            // A present key holding null still throws.
            val action = bundle.getSerializable("action") as FreezeAction?
                ?: throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
            return FreezeCardArgs(action)
        }
    }
}
