/*
 * Holds a card status string read from the JSON "status" field.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class CardState(
    @SerializedName("status")
    val status: String
)
