package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body that carries the encrypted CVV together with its key id and scope token.
 */
data class ValidateCVVBodyChangePhone(
    @b_2("keyId")
    val keyId: String,
    @b_2("encryptedCvv")
    val encryptedCvv: String,
    @b_2("token4Scope")
    val token4Scope: String
)
