package app.api.impl

import com.google.gson.annotations.SerializedName

/**
 * The API response for a detailed address search.
 */
data class AddressSearchDetailedResponse(
    @SerializedName("address")
    val address: List<Map<String, Any?>>,
    @SerializedName("components")
    val components: List<Map<String, Any?>>
)
