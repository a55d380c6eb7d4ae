package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * type defaults to the password grant, so callers normally leave it unset.
 */
data class GetKeycloakTokenRequest(
    @b_2("client_id")
    val clientId: String,
    @b_2("password")
    val password: String,
    @b_2("username")
    val username: String,
    @b_2("realm")
    val realm: String,
    @b_2("client_secret")
    val clientSecret: String,
    @b_2("grant_type")
    val type: String = "password"
)
