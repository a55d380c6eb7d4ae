/*
 * Describes navigation to the R.id.confirmRepaymentAction destination, carrying a repayment card
 * and a Float amount. Each read of arguments builds a new Bundle. The card is stored by checking
 * the RepaymentCard class at run time: as a Parcelable if that class is Parcelable, otherwise as a
 * Serializable.
 */
package app.repayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.RepaymentCard
import java.io.Serializable

data class ConfirmRepaymentAction(
    val card: RepaymentCard,
    val amount: Float,
): NavDirections {
    override val actionId: Int
        get() = R.id.confirmRepaymentAction
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RepaymentCard::class.java)) {
                result.putParcelable("card", this.card as Parcelable)
            } else {
                // This check is on the class, not on the instance, so reading arguments throws
                // whenever RepaymentCard is neither Parcelable nor Serializable.
                if (!Serializable::class.java.isAssignableFrom(RepaymentCard::class.java)) {
                    throw UnsupportedOperationException(
                        RepaymentCard::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("card", this.card as Serializable)
            }
            result.putFloat("amount", this.amount)
            return result
        }
}
