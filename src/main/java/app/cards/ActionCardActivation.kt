/*
 * Navigation directions for the card-activation action, carrying a required CreditCard. Each read
 * of arguments builds a new Bundle with the card under the key "credit_card", stored as a
 * Parcelable if CreditCard implements that interface, otherwise as a Serializable. If CreditCard
 * implements neither, it throws UnsupportedOperationException. Equality, hash and toString depend
 * only on the card.
 */
package app.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import java.io.Serializable

public class ActionCardActivation(
    public val creditCard: CreditCard
) : NavDirections
{
    override val actionId: Int = R.id.actionCardActivation

    override val arguments: Bundle
        get()
        {
            val result = Bundle()
            // The Parcelable check comes first, so a class that implements both interfaces is
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java))
            {
                result.putParcelable("credit_card", this.creditCard as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreditCard::class.java))
            {
                result.putSerializable("credit_card", this.creditCard as Serializable)
            } else
            {
                throw UnsupportedOperationException(CreditCard::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as ActionCardActivation

        return this.creditCard == other.creditCard
    }

    override fun hashCode(): Int
    {
        var result = this.creditCard.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "ActionCardActivation(creditCard=${this.creditCard})"
    }
}
