/*
 * Navigation directions for the submit step, carrying the card and the amount as arguments of the
 * submitRepaymentAction destination.
 */
package app.repayment.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.RepaymentCard
import java.io.Serializable

data class SubmitRepaymentAction(val card: RepaymentCard, val amount: Float) :
        NavDirections {
    override val actionId: Int get() {
        return R.id.submitRepaymentAction
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The card goes in as Parcelable when its class supports that, and otherwise as
        // Serializable. A class that is neither makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RepaymentCard::class.java)) {
            result.putParcelable("card", this.card as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RepaymentCard::class.java)) {
                throw UnsupportedOperationException(
                    RepaymentCard::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("card", this.card as Serializable)
        }
        // The amount key is always set, as a Float.
        result.putFloat("amount", this.amount)
        return result
    }
}
