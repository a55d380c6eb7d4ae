/*
 * Gson-mapped token request whose Kotlin properties are written under snake_case JSON keys.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

/**
 * The grant type defaults to password, so callers supply only client, user and realm values.
 */
data class GetKeycloakTokenRequest(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("realm")
    val realm: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("grant_type")
    val type: String = "password"
)
