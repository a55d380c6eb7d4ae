/*
 * Builds the navigation request for the address-confirmation destination, carrying the chosen
 * FendeNiaOption under the key "fendeNiaReason". The bundle is rebuilt on every read of arguments.
 * Equality, hashing and the text form depend only on the carried option, so two requests for the
 * same option compare equal.
 */
package app.evdadex

import android.os.Bundle
import android.os.Parcelable
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import java.io.Serializable
import androidx.navigation.NavDirections

internal class ConfirmAddressNavAction(
    private val fendeNiaReason: FendeNiaOption
) : NavDirections {
    override val actionId: Int get() = R.id.confirmAddressAction

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. Either way the key is "fendeNiaReason".
        if (Parcelable::class.java.isAssignableFrom(FendeNiaOption::class.java)) {
            result.putParcelable("fendeNiaReason", this.fendeNiaReason as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FendeNiaOption::class.java)) {
            result.putSerializable("fendeNiaReason", this.fendeNiaReason as Serializable?)
        } else {
            // Reached only when FendeNiaOption itself is neither Parcelable nor Serializable; the
            // test is on the class, not the value, so it would throw for every option alike.
            throw UnsupportedOperationException(
                FendeNiaOption::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun hashCode(): Int {
        return fendeNiaReason.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime classes are compared, so an instance of any other class is never equal,
        // even with the same option.
        if (other == null || other::class != ConfirmAddressNavAction::class) return false

        other as ConfirmAddressNavAction

        if (fendeNiaReason != other.fendeNiaReason) return false
        return true
    }

    override fun toString(): String {
        return "ConfirmAddressAction(" +
                "fendeNiaReason=$fendeNiaReason" +
                ")"
    }
}
