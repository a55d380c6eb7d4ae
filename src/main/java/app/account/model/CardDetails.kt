/*
 * Models card details received as JSON, with every field private and read from outside only
 * through four getters. Two instances are equal when all four strings match, and hashCode combines
 * the same fields in the same order so equal objects hash alike.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class CardDetails(
    @SerializedName("cardholderName")
    private var cardholderName: String,

    @SerializedName("encryptedPAN")
    private var encryptedPAN: String,

    @SerializedName("encryptedCVV")
    private var encryptedCVV: String,

    @SerializedName("expiry")
    private var expiry: String
) {

    fun getCardholderName(): String {
        return cardholderName
    }

    fun getEncryptedCvv(): String {
        return encryptedCVV
    }

    fun getEncryptedPan(): String {
        return encryptedPAN
    }

    fun getExpiry(): String {
        return expiry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDetails) return false

        if (cardholderName != other.cardholderName) return false
        if (encryptedPAN != other.encryptedPAN) return false
        if (encryptedCVV != other.encryptedCVV) return false
        if (expiry != other.expiry) return false

        return true
    }

    /**
     * Combines field hashes with multiplier 31 in the order equals compares them; a field hashed
     * here but not compared in equals would let equal objects hash differently.
     */
    override fun hashCode(): Int {
        var result = cardholderName.hashCode()
        result = 31 * result + encryptedPAN.hashCode()
        result = 31 * result + encryptedCVV.hashCode()
        result = 31 * result + expiry.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardDetails(cardholderName=$cardholderName, encryptedPAN=$encryptedPAN, encryptedCVV=$encryptedCVV, expiry=$expiry)"
    }

}
