package app.account.model

import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("data") val data: Map<String, Any?>
) {

    // Missing keys read as null through the delegated properties below
    val nonNullData = data.withDefault { null }

    /**
     * Each key must hold a string or null; any other value type fails with a cast error when read.
     */
    val addressLine1: String? by nonNullData
    val addressLine2: String? by nonNullData
    val addressLine3: String? by nonNullData
    val locality: String? by nonNullData
    val province: String? by nonNullData
    val postalCode: String? by nonNullData
    val country: String? by nonNullData
}
