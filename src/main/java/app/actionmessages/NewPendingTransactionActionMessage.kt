/*
 * Carries a pending-transaction action message that Gson fills from the JSON keys actionType, id,
 * title and body. label returns actionType, and equals, hashCode and toString each use all four
 * fields, so messages compare by content rather than identity.
 */
package app.actionmessages

import com.google.gson.annotations.SerializedName
import app.chat.storage.Labelled

class NewPendingTransactionActionMessage : Labelled {
    @SerializedName("actionType") private lateinit var actionType : String
    @SerializedName("id") lateinit var id: String
        private set
    @SerializedName("title") lateinit var title: String
        private set
    @SerializedName("body") lateinit var body: String
        private set
    override val label: String
        get() = actionType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPendingTransactionActionMessage) return false
        if (actionType != other.actionType) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int {
        // With four fields the hash is 31*(31*(31*actionType + id) + title) + body, computed in
        // Int and allowed to overflow.
        var result = actionType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String =
        "NewPendingTransactionActionMessage(actionType=$actionType, id=$id, title=$title, body=$body)"
}
