/*
 * Carries a new-authorization action message that Gson fills from the JSON keys actionType, title
 * and body. These fields can be set only from inside the class, and label exposes actionType for
 * the Labelled interface.
 */
package app.actionmessages

import com.google.gson.annotations.SerializedName
import app.chat.storage.Labelled

class NewAuthorizationActionMessage : Labelled {
    @SerializedName("actionType") private lateinit var actionType : String
    @SerializedName("title") lateinit var title: String
        private set
    @SerializedName("body") lateinit var body: String
        private set
    override val label: String
        get() = actionType

    /**
     * Reading any of the three lateinit fields before they are set throws, so comparisons work
     * only on fully deserialized messages.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewAuthorizationActionMessage) return false
        if (actionType != other.actionType) return false
        if (title != other.title) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String =
        "NewAuthorizationActionMessage(actionType=$actionType, title=$title, body=$body)"
}
