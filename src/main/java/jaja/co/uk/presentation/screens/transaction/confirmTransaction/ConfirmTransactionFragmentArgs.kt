package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import java.io.Serializable

/**
 * Arguments of the confirm transaction screen, written to and read from an arguments [Bundle].
 */
public data class ConfirmTransactionFragmentArgs(
    public val transactions: TransactionConfirmationDetails,
) {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so the same branch runs every
        // time. If the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(TransactionConfirmationDetails::class.java)) {
            result.putParcelable("transactions", this.transactions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionConfirmationDetails::class.java)) {
            result.putSerializable("transactions", this.transactions as Serializable)
        } else {
            throw UnsupportedOperationException(TransactionConfirmationDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConfirmTransactionFragmentArgs {
            // Lets the bundle resolve the app's own classes when it unparcels the value.
            bundle.setClassLoader(ConfirmTransactionFragmentArgs::class.java.classLoader)
            val __transactions : TransactionConfirmationDetails?
            if (bundle.containsKey("transactions")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionConfirmationDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionConfirmationDetails::class.java)) {
                    // Which interface it implements doesn't matter on read; get returns either
                    // form.
                    __transactions = bundle.get("transactions") as TransactionConfirmationDetails?
                } else {
                    throw UnsupportedOperationException(TransactionConfirmationDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected too. So a returned instance always has
                // non-null transactions.
                if (__transactions == null) {
                    throw IllegalArgumentException("Argument \"transactions\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value; a missing key always throws.
                throw IllegalArgumentException("Required argument \"transactions\" is missing and does not have an android:defaultValue")
            }
            return ConfirmTransactionFragmentArgs(__transactions)
        }
    }
}
