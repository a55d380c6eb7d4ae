/*
 * Request body of three strings, serialized under the keys keyId, encryptedCvv and
 * requiredScope4Token.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class ValidateCvvBody(
        @SerializedName("keyId") val keyId: String,
        @SerializedName("encryptedCvv") val encryptedCvv: String,
        @SerializedName("requiredScope4Token") val requiredScope4Token: String
)
