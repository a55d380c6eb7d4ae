/*
 * Navigation directions to the self-serve screen, which place the sub-option in a fresh Bundle
 * under the key option.
 */
package app.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import java.io.Serializable

data class SelfServeNavAction(val option: LiveChatSubOption) : NavDirections {
    override val actionId: Int = R.id.actionSelfServe

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The type check is made on the class, with Parcelable tried first. A class that is
        // neither makes reading arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LiveChatSubOption::class.java)) {
            bundle.putParcelable("option", option as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiveChatSubOption::class.java)) {
            bundle.putSerializable("option", option as Serializable)
        } else {
            throw UnsupportedOperationException(
                LiveChatSubOption::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    override fun toString(): String = "ActionSelfServe(option=$option)"
}
