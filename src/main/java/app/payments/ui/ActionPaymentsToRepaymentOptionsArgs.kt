/*
 * Navigation directions for the payments-to-repayment-options action, carrying one Option argument
 * that defaults to OUTSTANDING_BALANCE. Equality and hash depend only on that option, and
 * arguments builds a new Bundle on each read.
 */
package app.payments.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.repayment.options.Option
import java.io.Serializable

class ActionPaymentsToRepaymentOptionsArgs(
    val defaultOption: Option = Option.OUTSTANDING_BALANCE
) : NavDirections {
    override val actionId =
        R.id.action_paymentsFragment_to_repaymentOptions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaymentsToRepaymentOptionsArgs) return false

        return defaultOption == other.defaultOption
    }

    override fun hashCode() = defaultOption.hashCode()

    override fun toString(): String {
        return "ActionPaymentsFragmentToRepaymentOptions(defaultOption=$defaultOption)"
    }

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked first, then Serializable; if Option implements neither, the
            // bundle stays empty and the destination receives no defaultOption.
            if (Parcelable::class.java.isAssignableFrom(Option::class.java)) {
                putParcelable("defaultOption", defaultOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Option::class.java)) {
                putSerializable("defaultOption", defaultOption as Serializable)
            }
        }
}
