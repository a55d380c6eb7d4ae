/*
 * Describes a navigation action to the destination bound to action_cardAdded, carrying a card
 * provisioning state and a completion flag. The navigation component reads the arguments, which
 * packs both values into a Bundle. Equality and hashing use both fields, so two actions with the
 * same values count as the same.
 */
package app.cards.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import java.io.Serializable

class CardAddedAction(
  val currentCardStatus: CardProvisioningState,
  val isProvisioningComplete: Boolean = true
) : NavDirections {
  override val actionId: Int = R.id.action_cardAdded

  /**
   * A new Bundle is built on every read, so changing one returned Bundle does not affect later
   * reads.
   */
  override val arguments: Bundle
    get() {
      val result =
          Bundle()
      // The storage form is chosen at runtime from what CardProvisioningState implements, with
      // Parcelable checked before Serializable. If it implements neither, reading arguments throws
      // instead of navigating.
      if (Parcelable::class.java.isAssignableFrom(CardProvisioningState::class.java)) {
        result.putParcelable("currentCardStatus", this.currentCardStatus as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CardProvisioningState::class.java)) {
        result.putSerializable("currentCardStatus", this.currentCardStatus as Serializable)
      } else {
        throw UnsupportedOperationException(CardProvisioningState::class.java.name +
            " must implement Parcelable or" +
            " Serializable or must be an Enum.")
      }
      result.putBoolean("isProvisioningComplete", this.isProvisioningComplete)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as CardAddedAction
    if (this.currentCardStatus != other.currentCardStatus) return false
    if (this.isProvisioningComplete != other.isProvisioningComplete) return false
    return true
  }

  override fun hashCode(): Int {
    var result = currentCardStatus.hashCode()
    // For a state whose hash is 7 and a completed flag of true, the result is 31 * 7 + 1 = 218.
    result = 31 * result + if (isProvisioningComplete) 1 else 0
    return result
  }

  override fun toString(): String =
      "ActionCardAdded(currentCardStatus=$currentCardStatus" +
          ", isProvisioningComplete=$isProvisioningComplete)"
}
