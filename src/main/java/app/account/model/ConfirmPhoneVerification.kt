/*
 * Gson-mapped body that carries the reference id, one-time password, scope token and phone number
 * together for confirming a phone. Its fields are private, so other code can only compare it, hash
 * it or print it.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class ConfirmPhoneVerification(
    @SerializedName("actionReferenceId") private val actionReferenceId: String,
    @SerializedName("otp") private val otp: String,
    @SerializedName("token4Scope") private val token4Scope: String,
    @SerializedName("phoneNumber") private val phoneNumber: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmPhoneVerification) return false

        if (actionReferenceId != other.actionReferenceId) return false
        if (otp != other.otp) return false
        if (token4Scope != other.token4Scope) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    /**
     * Folds the four strings with the multiplier 31. It uses the same fields as equals, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = actionReferenceId.hashCode()
        result = 31 * result + otp.hashCode()
        result = 31 * result + token4Scope.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    /**
     * Prints every field exactly as stored, including the otp and the token.
     */
    override fun toString(): String {
        return "ConfirmPhoneVerification(actionReferenceId=$actionReferenceId, otp=$otp, token4Scope=$token4Scope, phoneNumber=$phoneNumber)"
    }


}
