/*
 * Holds this fragment's navigation argument, the card option, and rebuilds it from a Bundle
 * through fromBundle. When the key is absent, the result is OnBoardingCardOption.DEFAULT. When the
 * key is present, the value must be non-null and of a Parcelable or Serializable type; otherwise
 * fromBundle throws.
 */
package jaja.co.uk.presentation.screens.onBoarding.startOnBoarding

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class StartOnBoardingChatFragmentArgs(
    val cardOption: OnBoardingCardOption = OnBoardingCardOption.DEFAULT
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartOnBoardingChatFragmentArgs {
            // Sets the class loader first so that a parcelled value can be read back with this
            // app's classes.
            bundle.setClassLoader(StartOnBoardingChatFragmentArgs::class.java.classLoader)
            val __cardOption : OnBoardingCardOption?
            if (bundle.containsKey("cardOption")) {
                // This tests the declared type, not the stored value. An OnBoardingCardOption that
                // is neither Parcelable nor Serializable makes any bundle that has the key throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OnBoardingCardOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnBoardingCardOption::class.java)) {
                    __cardOption = bundle.get("cardOption") as OnBoardingCardOption?
                    if (__cardOption == null) {
                        throw IllegalArgumentException("Argument \"cardOption\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnBoardingCardOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cardOption = OnBoardingCardOption.DEFAULT
            }
            return StartOnBoardingChatFragmentArgs(__cardOption)
        }
    }
}
