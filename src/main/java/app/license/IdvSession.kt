package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only hyperLink is public; the session id stays private to this class.
 */
data class IdvSession(
    @field:JsonField("id")
    private val id: String,
    @field:JsonField("hyperLink")
    val hyperLink: String
)
