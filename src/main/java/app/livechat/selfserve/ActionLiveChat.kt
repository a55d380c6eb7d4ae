/*
 * Describes navigation to the live chat destination, carrying an optional chat category and a
 * subject string. These are packed into a new Bundle each time arguments is read. Equality,
 * hashing and the string form cover both values.
 */
package app.livechat.selfserve

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import java.io.Serializable

class ActionLiveChat(
    val chatCategory: ChatCategory?,
    val chatSubject: String,
) : NavDirections {
    override val actionId: Int = R.id.actionLiveChat

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("chatSubject", this.chatSubject)
            // The check uses the declared ChatCategory type, so the same branch runs on every
            // read, and a null category is still stored under its key. A type that is neither
            // Parcelable nor Serializable throws here.
            if (Parcelable::class.java.isAssignableFrom(
                    ChatCategory::class.java
                )
            ) {
                result.putParcelable("chatCategory", this.chatCategory)
            } else if (Serializable::class.java.isAssignableFrom(
                    ChatCategory::class.java
                )
            ) {
                result.putSerializable("chatCategory", this.chatCategory as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ChatCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionLiveChat

        if (chatCategory != other.chatCategory) return false
        if (chatSubject != other.chatSubject) return false

        return true
    }

    override fun hashCode(): Int {
        // A null category contributes 0, so the hash reduces to the subject's hash.
        var result = chatCategory?.hashCode() ?: 0
        result = 31 * result + chatSubject.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLiveChat(chatCategory=$chatCategory, chatSubject=$chatSubject)"
    }
}
