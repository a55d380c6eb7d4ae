/*
 * Builds the submit screen's arguments from a navigation Bundle, requiring both a non-null card
 * and an amount and throwing IllegalArgumentException when either is missing.
 */
package jaja.co.uk.presentation.screens.repayment.submit

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.RepaymentCard
import java.io.Serializable

data class SubmitRepaymentFragmentArgs(
  val card: RepaymentCard,
  val amount: Float
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubmitRepaymentFragmentArgs {
      // Set first so the card, stored as a Parcelable or Serializable, is rebuilt with the app's
      // own classes.
      bundle.classLoader = SubmitRepaymentFragmentArgs::class.java.classLoader
      val __card : RepaymentCard?
      if (bundle.containsKey("card")) {
        if (Parcelable::class.java.isAssignableFrom(RepaymentCard::class.java) ||
            Serializable::class.java.isAssignableFrom(RepaymentCard::class.java)) {
          __card =  bundle.get("card") as RepaymentCard?
        } else {
          throw UnsupportedOperationException(RepaymentCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key.
        if (__card == null) {
          throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      val __amount : Float
      // Checked explicitly because getFloat returns 0 for an absent key, which would silently
      // become a zero repayment.
      if (bundle.containsKey("amount")) {
        __amount = bundle.getFloat("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return SubmitRepaymentFragmentArgs(__card, __amount)
    }
  }
}
