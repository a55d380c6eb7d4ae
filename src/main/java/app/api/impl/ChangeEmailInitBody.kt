package app.api.impl

import app.json.JsonField

/**
 * Body that starts an e-mail change
 */

data class ChangeEmailInitBody(
    @JsonField("email")
    private val email: String,
)
