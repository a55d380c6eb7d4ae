/*
 * Carries an OTP confirmation action message that Gson fills from the JSON keys actionType, body
 * and code. label returns actionType, and equals, hashCode and toString use all three fields.
 */
package app.actionmessages

import com.google.gson.annotations.SerializedName
import app.chat.storage.Labelled

class ConfirmOtpActionMessage : Labelled {
    /**
     * Nothing in the class assigns this, so label, equals, hashCode and toString throw
     * UninitializedPropertyAccessException until deserialization has set it.
     */
    @SerializedName("actionType") private lateinit var actionType : String
    @SerializedName("body") lateinit var body: String
        private set
    @SerializedName("code") lateinit var code: String
        private set
    override val label: String
        get() = actionType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmOtpActionMessage) return false
        if (actionType != other.actionType) return false
        if (body != other.body) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String =
        "ConfirmOTPActionMessage(actionType=$actionType, body=$body, code=$code)"
}
