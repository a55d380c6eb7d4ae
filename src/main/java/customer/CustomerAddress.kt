/*
 * Holds one customer address for Gson mapping. Every field is mutable and has a default, so an
 * address can start empty and be filled in field by field.
 */
package customer

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor on the JVM, and
 * Gson uses it. Keys missing from the JSON therefore keep these defaults: ids become 0 and most
 * text becomes null. Four fields differ: postcode and source are empty strings, countryCode is
 * "GBR" and type is "RESIDENCE".
 */
data class CustomerAddress(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("customerId")
    var customerId: Long = 0,
    @SerializedName("addressAbodeName")
    var addressAbodeName: String? = null,
    @SerializedName("addressBuildingName")
    var addressBuildingName: String? = null,
    @SerializedName("buildingNumber")
    var buildingNumber: String? = null,
    @SerializedName("addressLine1")
    var addressLine1: String? = null,
    @SerializedName("addressLine2")
    var addressLine2: String? = null,
    @SerializedName("addressLine3")
    var addressLine3: String? = null,
    @SerializedName("addressPostCode")
    var addressPostCode: String? = "",
    @SerializedName("addressStreetName")
    var addressStreetName: String? = null,
    @SerializedName("addressStreetPrefix")
    var addressStreetPrefix: String? = null,
    @SerializedName("addressStreetSuffix")
    var addressStreetSuffix: String? = null,
    @SerializedName("addressTown")
    var addressTown: String? = null,
    @SerializedName("countryCode")
    var countryCode: String = "GBR",
    @SerializedName("type")
    var type: String = "RESIDENCE",
    @SerializedName("county")
    var county: String? = null,
    @SerializedName("source")
    var source: String = ""
)
