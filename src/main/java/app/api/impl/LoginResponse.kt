package app.api.impl

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Snake_case names mirror an OAuth 2.0 token response; only the first four fields are readable
 * outside this class.
 */
data class LoginResponse(

    @JsonField("access_token")
    var access_token: String,

    @JsonField("expires_in")
    var expires_in: Int,

    @JsonField("refresh_expires_in")
    var refresh_expires_in: Int,

    @JsonField("refresh_token")
    var refresh_token: String,

    @JsonField("token_type")
    private var token_type: String,

    @JsonField("scope")
    private var scope: String,

    @JsonField("identifier")
    private var identifier: String
)
