/*
 * Holds a token reply that Gson maps from snake_case JSON keys through SerializedName. The two
 * tokens and their two lifetimes are public; token_type, scope and identifier stay private.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("access_token")
    var access_token: String,

    @SerializedName("expires_in")
    var expires_in: Int,

    @SerializedName("refresh_expires_in")
    var refresh_expires_in: Int,

    @SerializedName("refresh_token")
    var refresh_token: String,

    @SerializedName("token_type")
    private var token_type: String,

    @SerializedName("scope")
    private var scope: String,

    @SerializedName("identifier")
    private var identifier: String
)
