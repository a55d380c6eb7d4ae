package app.security.keys

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wire keys come from JsonField, so keep them in step with the payload.
 */
data class PublicKey(

        @field:JsonField("keyId")
        val keyId: String,
        @field:JsonField("keyValue4Encryption")
        val keyValue4Encryption: String
)
