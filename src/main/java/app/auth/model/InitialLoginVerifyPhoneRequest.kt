/*
 * Request body that starts phone verification for initial login from a phone number, a product id
 * and a customer id. Two fixed fields, channel and purpose, are always set, so every instance
 * sends SMS and AUTHENTICATE; equality and hashing include them too.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class InitialLoginVerifyPhoneRequest(
    @SerializedName(value = "phoneNumber")
    private val phoneNumber: String,
    @SerializedName(value = "productId")
    private val productId: Int,
    @SerializedName(value = "customerId")
    private val customerId: Long
) {
    
    /**
     * Set in the class body rather than the constructor, so callers cannot choose another value,
     * yet Gson still serializes it.
     */
    @SerializedName(value = "channel")
    private val channel: String = "SMS"

    @SerializedName(value = "purpose")
    private val purpose: String = "AUTHENTICATE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialLoginVerifyPhoneRequest) return false

        if (phoneNumber != other.phoneNumber) return false
        if (productId != other.productId) return false
        if (customerId != other.customerId) return false
        if (channel != other.channel) return false
        if (purpose != other.purpose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + productId
        // customerId is a Long, so it goes through hashCode, while the Int productId is added as
        // it is.
        result = 31 * result + customerId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + purpose.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitialLoginVerifyPhone(phoneNumber=$phoneNumber, productId=$productId, customerId=$customerId, channel=$channel, purpose=$purpose)"
    }

}
