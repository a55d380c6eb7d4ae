/*
 * Turns the navigation arguments bundle into a typed pair of strings, requiring both
 * token4ScopeAction and phoneNumber. fromBundle checks the keys in that order and throws
 * IllegalArgumentException at the first one that is missing or mapped to null, so a returned
 * instance always holds two non-null strings.
 */
package jaja.co.uk.presentation.screens.passcode.reset.complete

import android.os.Bundle

data class ResetPasscodeFinalStepFragmentArgs(
    val token4ScopeAction: String,
    val phoneNumber: String
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasscodeFinalStepFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = ResetPasscodeFinalStepFragmentArgs::class.java.classLoader
            val __token4ScopeAction: String?
            if (bundle.containsKey("token4ScopeAction")) {
                __token4ScopeAction = bundle.getString("token4ScopeAction")
                if (__token4ScopeAction == null) {
                    throw IllegalArgumentException("Argument \"token4ScopeAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token4ScopeAction\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return ResetPasscodeFinalStepFragmentArgs(__token4ScopeAction, __phoneNumber)
        }
    }
}
