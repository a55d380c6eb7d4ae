/*
 * Gson-mapped address whose fields arrive as a loose key-value map and are read out by typed
 * nullable properties.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("data") val data: Map<String, Any?>
) {

    // Missing keys read as null through the properties below
    val nonNullData get() = data.withDefault { null }

    /**
     * Each property wraps the map again on every read, and a present value that is not a String,
     * such as a number Gson parsed as Double, throws ClassCastException on the cast.
     */
    val addressLine1: String? get() = nonNullData.getValue("addressLine1") as String?
    val addressLine2: String? get() = nonNullData.getValue("addressLine2") as String?
    val addressLine3: String? get() = nonNullData.getValue("addressLine3") as String?
    val locality: String? get() = nonNullData.getValue("locality") as String?
    val province: String? get() = nonNullData.getValue("province") as String?
    val postalCode: String? get() = nonNullData.getValue("postalCode") as String?
    val country: String? get() = nonNullData.getValue("country") as String?
}
