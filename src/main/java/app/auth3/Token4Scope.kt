/*
 * Holds one string that Gson maps from the JSON key "token4Scope".
 */
package app.auth3

import com.google.gson.annotations.SerializedName

data class Token4Scope(
    @SerializedName("token4Scope")
    val token4Scope: String
)
