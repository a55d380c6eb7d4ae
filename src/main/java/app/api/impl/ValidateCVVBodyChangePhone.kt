/*
 * Gson-mapped request body pairing an encrypted CVV and its key id with a scope token.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class ValidateCVVBodyChangePhone(
    @SerializedName("keyId")
    val keyId: String,
    @SerializedName("encryptedCvv")
    val encryptedCvv: String,
    @SerializedName("token4Scope")
    val token4Scope: String
)
