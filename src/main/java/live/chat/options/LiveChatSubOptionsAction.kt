/*
 * Wraps a chosen LiveChatOption as navigation directions: navigating with it fires
 * liveChatSubOptionsAction and hands the option over in a Bundle under the key "option".
 */
package live.chat.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption
import java.io.Serializable

data class LiveChatSubOptionsAction(val option: LiveChatOption) : NavDirections {
    override val actionId: Int = R.id.liveChatSubOptionsAction

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the class, not the instance, so every call takes the same branch, and
        // Parcelable wins when both apply.
        if (Parcelable::class.java.isAssignableFrom(LiveChatOption::class.java)) {
            result.putParcelable("option", this.option as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiveChatOption::class.java)) {
            result.putSerializable("option", this.option as Serializable)
        } else {
            throw UnsupportedOperationException(
                LiveChatOption::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
