package app.auth3

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the single "token4Scope" JSON field as a non-null string.
 */
data class Token4Scope(
    @JsonField("token4Scope")
    val token4Scope: String
)
