/*
 * Navigation directions to the live chat screen. Each read of arguments builds a fresh Bundle that
 * carries the chat subject and the optional category.
 */
package app.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import java.io.Serializable

data class LiveChatNavAction(val chatSubject:String, val chatCategory: ChatCategory?) : NavDirections {
    override val actionId: Int = R.id.actionLiveChat

    override val arguments: Bundle get() {
        val bundle = Bundle()

        bundle.putString("chatSubject",chatSubject)
        // The category is stored as Parcelable or as Serializable, depending on the ChatCategory
        // class. If that class is neither, the bundle holds only the subject.
        if (Parcelable::class.java.isAssignableFrom(ChatCategory::class.java)) {
            bundle.putParcelable("chatCategory",chatCategory as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChatCategory::class.java)) {
            bundle.putSerializable("chatCategory",chatCategory as Serializable?)
        }
        return bundle
    }

    override fun toString(): String = "ActionLiveChat(chatSubject=$chatSubject, chatCategory=$chatCategory)"
}
