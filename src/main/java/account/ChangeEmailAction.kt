package account

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null strings with no default values.
 */
data class ChangeEmailAction(
    @b_2("actionReferenceId") val actionReferenceId: String,
    @b_2("otp") val otp: String,
    @b_2("token4Scope") val token4Scope: String
)
