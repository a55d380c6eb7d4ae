/*
 * Parsed session reply where only hyperLink is public and id stays private.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class IdvSession(
    @field:SerializedName("id")
    private val id: String,
    @field:SerializedName("hyperLink")
    val hyperLink: String
)
