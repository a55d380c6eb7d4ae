/*
 * Gson-mapped request body carrying an action reference id, a scope token and a one-time password.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class ChangeEmailCompleteBody(
    @SerializedName("actionReferenceId")
    val actionReferenceId: String,
    @SerializedName("token4Scope")
    val token4Scope: String,
    @SerializedName("otp")
    val otp: String
)
