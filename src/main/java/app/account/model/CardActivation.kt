/*
 * Carries the fields of a card activation request under Gson key names; equality, hashing and the
 * string form are written by hand so they also cover the body field.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class CardActivation(
    @SerializedName("encryptedCvv") private val encryptedCvv: String,
    @SerializedName("keyId") private val keyId: String,
    @SerializedName("expiryDate") private val expiryDate: String,
) {
    /**
     * Declared in the body, so no constructor takes it and copy and the componentN functions
     * ignore it; the hand-written equals and hashCode below still include it.
     */
    @SerializedName("requiredScope4Token") private val requiredScope4Token: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardActivation) return false

        if (encryptedCvv != other.encryptedCvv) return false
        if (keyId != other.keyId) return false
        if (requiredScope4Token != other.requiredScope4Token) return false
        if (expiryDate != other.expiryDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = encryptedCvv.hashCode()
        result = 31 * result + keyId.hashCode()
        result = 31 * result + requiredScope4Token.hashCode()
        result = 31 * result + expiryDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardActivation(encryptedCvv=$encryptedCvv, keyId=$keyId, requiredScope4Token=$requiredScope4Token, expiryDate=$expiryDate)"
    }
}
