/*
 * Request body that completes phone verification during initial login, carrying the phone number,
 * token id, action reference, optional OTP and scope token under their JSON keys. The fields are
 * private, so the object is only built and serialized, and equality, hashing and printing cover
 * all five of them.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class InitialLoginVerifyPhoneCompleteRequest(
    @SerializedName(value = "phoneNumber")
    private val phoneNumber: String,
    @SerializedName(value = "tokenId")
    private val tokenId: String,
    @SerializedName(value = "actionReferenceId")
    private val actionReferenceId: String,
    @SerializedName(value = "otp")
    private val otp: String?,
    @SerializedName(value = "token4Scope")
    private val token4Scope: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialLoginVerifyPhoneCompleteRequest) return false

        if (phoneNumber != other.phoneNumber) return false
        if (tokenId != other.tokenId) return false
        if (actionReferenceId != other.actionReferenceId) return false
        if (otp != other.otp) return false
        if (token4Scope != other.token4Scope) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + tokenId.hashCode()
        result = 31 * result + actionReferenceId.hashCode()
        // otp is the only nullable field; a null OTP adds 0 to the hash, and equals treats two
        // null OTPs as matching.
        result = 31 * result + (otp?.hashCode() ?: 0)
        result = 31 * result + token4Scope.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitialLoginVerifyPhoneComplete(phoneNumber=$phoneNumber, tokenId=$tokenId, actionReferenceId=$actionReferenceId, otp=$otp, token4Scope=$token4Scope)"
    }


}
