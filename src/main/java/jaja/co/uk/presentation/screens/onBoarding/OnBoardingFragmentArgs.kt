/*
 * Holds the onboarding fragment's arguments in typed form, parsed from a Bundle by fromBundle.
 * cardOption is optional and defaults to DEFAULT. token and startFromScratch are required, and
 * fromBundle throws IllegalArgumentException when either key is missing or a present key holds
 * null.
 */
package jaja.co.uk.presentation.screens.onBoarding

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.Authorization
import java.io.Serializable

data class OnBoardingFragmentArgs(
    val token: Authorization.Token,
    val startFromScratch: Boolean,
    val cardOption: OnBoardingCardOption = OnBoardingCardOption.DEFAULT
) {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the token and the enum.
            bundle.setClassLoader(OnBoardingFragmentArgs::class.java.classLoader)
            val cardOption: OnBoardingCardOption
            if (bundle.containsKey("cardOption")) {
                // The enum implements Serializable, so this check passes. A key that is present
                // but holds null reaches the elvis and throws, while an absent key falls back to
                // DEFAULT.
                if (Parcelable::class.java.isAssignableFrom(OnBoardingCardOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnBoardingCardOption::class.java)
                ) {
                    cardOption = bundle.get("cardOption") as OnBoardingCardOption?
                        ?: throw IllegalArgumentException("Argument \"cardOption\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        OnBoardingCardOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                cardOption = OnBoardingCardOption.DEFAULT
            }
            if (!bundle.containsKey("token")) {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val token: Authorization.Token
            // Whether Authorization.Token passes this check is not visible here. If it implements
            // neither interface, every call throws UnsupportedOperationException even when the key
            // is present.
            if (Parcelable::class.java.isAssignableFrom(Authorization.Token::class.java) ||
                Serializable::class.java.isAssignableFrom(Authorization.Token::class.java)
            ) {
                token = bundle.get("token") as Authorization.Token?
                    ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    Authorization.Token::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (!bundle.containsKey("startFromScratch")) {
                throw IllegalArgumentException("Required argument \"startFromScratch\" is missing and does not have an android:defaultValue")
            }
            // This is read only after the presence check, so a missing key throws instead of
            // quietly becoming false.
            val startFromScratch = bundle.getBoolean("startFromScratch")
            return OnBoardingFragmentArgs(token, startFromScratch, cardOption)
        }
    }
}
