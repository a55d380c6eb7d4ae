package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * The API response for a detailed address search.
 */
data class AddressSearchDetailedResponse(
    @b_2("address")
    val address: List<Map<String, Any?>>,
    @b_2("components")
    val components: List<Map<String, Any?>>
)
