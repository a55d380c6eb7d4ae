package app.api.impl

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Body that starts an e-mail change
 */

data class ChangeEmailInitBody(
    @JsonField("email")
    private val email: String,
)
