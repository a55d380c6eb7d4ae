/*
 * Gson-mapped pair linking an action reference id to its scope token.
 */
package app.auth.keycloak

import com.google.gson.annotations.SerializedName

data class TokenForScope(
    @SerializedName("actionReferenceId")
    val actionReferenceId: String,
    @SerializedName("token4Scope")
    val token4Scope: String
)
