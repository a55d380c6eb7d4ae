/*
 * Gson-mapped user profile whose fields all have defaults, so keys absent from the JSON stay 0 or
 * null.
 */
package app.auth.keycloak

import com.google.gson.annotations.SerializedName

data class KeycloakUser(
    @SerializedName("jaja_customer_id")
    var jajaCustomerId: Long = 0,
    @SerializedName("preferred_username")
    var preferredUsername: String? = null,
    @SerializedName("email")
    var email: String? = null
)
