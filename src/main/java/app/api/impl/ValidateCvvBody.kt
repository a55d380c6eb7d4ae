package app.api.impl

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Request body carrying an encrypted CVV together with keyId and requiredScope4Token.
 */
data class ValidateCvvBody(
        @JsonField("keyId") val keyId: String,
        @JsonField("encryptedCvv") val encryptedCvv: String,
        @JsonField("requiredScope4Token") val requiredScope4Token: String
)
