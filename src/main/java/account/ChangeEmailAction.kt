/*
 * Holds three strings, each serialized by Gson under a JSON key matching its property name.
 */
package account

import com.google.gson.annotations.SerializedName

data class ChangeEmailAction(
    @SerializedName("actionReferenceId") val actionReferenceId: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("token4Scope") val token4Scope: String
)
