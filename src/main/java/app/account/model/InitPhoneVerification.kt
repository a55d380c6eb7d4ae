/*
 * Gson-mapped request to start phone verification for a purpose, with optional extra brand or
 * product parameters.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class InitPhoneVerification (
    @field:SerializedName("phoneNumber") val phoneNumber: String,
    @field:SerializedName("purpose") val purpose: String,
    @field:SerializedName("additionalParameters") val additionalParameters: PhoneAdditionalParameters?
)
