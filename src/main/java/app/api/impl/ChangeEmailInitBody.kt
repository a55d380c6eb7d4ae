package app.api.impl

import com.google.gson.annotations.SerializedName

/**
 * Body that starts an e-mail change
 */

data class ChangeEmailInitBody(
    @SerializedName("email")
    private val email: String,
)
