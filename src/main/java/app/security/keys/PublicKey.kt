package app.security.keys

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from SerializedName, so keep them in step with the payload.
 */
data class PublicKey(

        @field:SerializedName("keyId")
        val keyId: String,
        @field:SerializedName("keyValue4Encryption")
        val keyValue4Encryption: String
)
