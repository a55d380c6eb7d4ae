package app.auth3

import be.JsonField

/**
 * Wraps the single "token4Scope" JSON field as a non-null string.
 */
data class Token4Scope(
    @JsonField("token4Scope")
    val token4Scope: String
)
