package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * Starts a one-time-code check of a phone number for a purpose (sign-in, phone change, ...).
 */
data class PhoneVerificationRequest(
    @field:SerializedName("phoneNumber") val phoneNumber: String,
    @field:SerializedName("purpose") val purpose: String,
    @field:SerializedName("additionalParameters") val additionalParameters: PhoneAdditionalParameters? = null
)
