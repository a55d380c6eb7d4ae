/*
 * Rebuilds this screen's navigation arguments from a Bundle and requires a non-null
 * TransactionsConfirmationDetails under the key "transactions". Every failure is thrown rather
 * than defaulted: a missing key or a null value raises IllegalArgumentException, and a type that
 * is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package jaja.co.uk.presentation.screens.transaction.confirmTransaction.transactionAuthorizations

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import java.io.Serializable

data class TransactionAuthorizationsFragmentArgs constructor(
  val transactions: TransactionsConfirmationDetails) {
  object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransactionAuthorizationsFragmentArgs {
      // Set before any read so the bundle can unparcel the app's own class with the app's class
      // loader.
      bundle.setClassLoader(TransactionAuthorizationsFragmentArgs::class.java.classLoader)
      val __transactions : TransactionsConfirmationDetails?
      if (bundle.containsKey("transactions")) {
        // Checks the declared class, not the stored value, so the type alone decides this branch.
        if (Parcelable::class.java.isAssignableFrom(TransactionsConfirmationDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionsConfirmationDetails::class.java)) {
          __transactions = bundle.get("transactions") as TransactionsConfirmationDetails?
        } else {
          throw UnsupportedOperationException(TransactionsConfirmationDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactions\" is missing and does not have an android:defaultValue")
      }
      if (__transactions == null) {
        throw IllegalArgumentException("Argument \"transactions\" is marked as non-null but was passed a null value.")
      }
      return TransactionAuthorizationsFragmentArgs(__transactions)
    }
  }
}
