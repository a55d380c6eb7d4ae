/*
 * Carries one required CreditCard between screens inside a Bundle under the key "creditCard".
 * toBundle stores the card as a Parcelable when CreditCard implements Parcelable, and as a
 * Serializable otherwise. fromBundle reads it back and rejects a missing key or a null value.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.CreditCard
import java.io.Serializable

data class ActivateCardBlockEditPhoneNumberFragmentArgs(val creditCard: CreditCard) {

  fun toBundle(): Bundle = Bundle().apply {
    if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java)) {
      putParcelable("creditCard", creditCard as Parcelable)
    } else {
      putSerializable("creditCard", creditCard as Serializable)
    }
  }

  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActivateCardBlockEditPhoneNumberFragmentArgs {
      // Set before reading so the bundle can rebuild app classes when it unparcels the card.
      bundle.classLoader = ActivateCardBlockEditPhoneNumberFragmentArgs::class.java.classLoader
      val creditCard : CreditCard?
      if (bundle.containsKey("creditCard")) {
        if(Parcelable::class.java.isAssignableFrom(CreditCard::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditCard::class.java)) {
          // A plain get reads either storage form, and the nullable cast lets a stored null reach
          // the check below.
          creditCard = bundle.get("creditCard") as CreditCard?
        } else {
          throw UnsupportedOperationException(CreditCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
      }
      if (creditCard == null) {
        throw IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value.")
      }
      return ActivateCardBlockEditPhoneNumberFragmentArgs(creditCard)
    }
  }
}
