/*
 * Navigation directions that carry an optional balance-transfer value to the action with id
 * actionBalanceTransferAddValue. Each read of arguments builds a new Bundle and puts the value
 * under the key "value", as a Parcelable or a Serializable depending on which interface
 * BalanceTransferValue implements. Equality and hash depend only on value, so two instances
 * holding equal values compare equal.
 */
package app.balancetransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import java.io.Serializable

public class ActionBalanceTransferAddValue(
    public val value: BalanceTransferValue? = null
) : NavDirections
{
    override val actionId: Int = R.id.actionBalanceTransferAddValue

    override val arguments: Bundle
        get()
        {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // a Parcelable; a null value is still put under the key.
            if (Parcelable::class.java.isAssignableFrom(BalanceTransferValue::class.java))
            {
                result.putParcelable("value", this.value as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BalanceTransferValue::class.java))
            {
                result.putSerializable("value", this.value as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as ActionBalanceTransferAddValue

        return this.value == other.value
    }

    override fun hashCode(): Int
    {
        // A null value hashes to 0.
        var result = this.value?.hashCode() ?: 0
        return result
    }

    override fun toString(): String
    {
        return "ActionBalanceTransferAddValue(value=${this.value})"
    }
}
