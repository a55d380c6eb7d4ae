package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sends the otp together with the action reference and scope token in one body.
 */
data class ChangeEmailCompleteBody(
    @b_2("actionReferenceId")
    val actionReferenceId: String,
    @b_2("token4Scope")
    val token4Scope: String,
    @b_2("otp")
    val otp: String
)
