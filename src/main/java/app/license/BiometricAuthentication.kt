package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Names the matched session and its vendor data; both are non-nullable strings.
 */
data class BiometricAuthentication(
    @field:JsonField("matchedSessionId")
    private val matchedSessionId: String,
    @field:JsonField("matchedSessionVendorData")
    private val matchedSessionVendorData: String
)
