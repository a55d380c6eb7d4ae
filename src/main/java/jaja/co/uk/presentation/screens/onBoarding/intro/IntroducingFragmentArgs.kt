/*
 * Rebuilds the intro screen's navigation arguments from a Bundle. fromBundle reads the keys
 * "cardOption" and "startOnBoarding" separately, uses the constructor's defaults for any key that
 * is missing, and returns both values in one immutable data class.
 */
package jaja.co.uk.presentation.screens.onBoarding.intro

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class IntroducingFragmentArgs(
  val cardOption: jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption = jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption.DEFAULT,
  val startOnBoarding: Boolean = false,
) {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): IntroducingFragmentArgs {
      // The bundle needs a class loader that can resolve OnBoardingCardOption before a Parcelable
      // or Serializable value stored under "cardOption" can be read back.
      bundle.setClassLoader(IntroducingFragmentArgs::class.java.classLoader)
      val __cardOption: jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption?
      if (bundle.containsKey("cardOption")) {
        // This type check runs at runtime, and only when the key is present; an absent key never
        // reaches it.
        if (Parcelable::class.java.isAssignableFrom(jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption::class.java)
          || Serializable::class.java.isAssignableFrom(jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption::class.java)
        ) {
          __cardOption = bundle.get("cardOption") as jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption?
          if (__cardOption == null) {
            throw IllegalArgumentException("Argument \"cardOption\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(
            jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
          )
        }
      } else {
        __cardOption = jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption.DEFAULT
      }
      val __startOnBoarding: Boolean
      // A missing flag falls back to false, the same value as the constructor default.
      if (bundle.containsKey("startOnBoarding")) {
         __startOnBoarding = bundle.getBoolean("startOnBoarding")
      } else {
          __startOnBoarding = false
      }
      return IntroducingFragmentArgs(__cardOption, __startOnBoarding)
    }
  }
}
