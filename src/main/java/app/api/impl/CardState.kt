package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * The status is free text, and no set of allowed values is checked here.
 */
data class CardState(
    @b_2("status")
    val status: String
)
