package app.api.impl

import app.json.JsonField

/**
 * Snake_case names mirror an OAuth 2.0 token response; only the first four fields are readable
 * outside this class.
 */
data class LoginResponse(

    @JsonField(fieldName = "access_token")
    var access_token: String,

    @JsonField(fieldName = "expires_in")
    var expires_in: Int,

    @JsonField(fieldName = "refresh_expires_in")
    var refresh_expires_in: Int,

    @JsonField(fieldName = "refresh_token")
    var refresh_token: String,

    @JsonField(fieldName = "token_type")
    private var token_type: String,

    @JsonField(fieldName = "scope")
    private var scope: String,

    @JsonField(fieldName = "identifier")
    private var identifier: String
)
