package app.auth.keycloak

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are declared non-null; the JSON keys match the property names.
 */
data class TokenForScope(
    @JsonField("actionReferenceId")
    val actionReferenceId: String,
    @JsonField("token4Scope")
    val token4Scope: String
)
