/*
 * Holds the matched session id and vendor data string parsed from a verification's
 * biometricAuthentication JSON object.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class BiometricAuthentication(
    @field:SerializedName("matchedSessionId")
    private val matchedSessionId: String,
    @field:SerializedName("matchedSessionVendorData")
    private val matchedSessionVendorData: String
)
