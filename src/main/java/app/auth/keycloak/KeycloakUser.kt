package app.auth.keycloak

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field has a default; a missing customer id becomes 0.
 */
data class KeycloakUser(
    @JsonField("jaja_customer_id")
    var jajaCustomerId: Long = 0,
    @JsonField("preferred_username")
    var preferredUsername: String? = null,
    @JsonField("email")
    var email: String? = null
)
