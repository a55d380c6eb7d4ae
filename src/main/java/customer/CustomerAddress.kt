package customer

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every parameter has a default, so a no-argument constructor exists. Only addressPostCode
 * defaults to an empty string rather than null, and countryCode and type start as "GBR" and
 * "RESIDENCE".
 */
data class CustomerAddress(
    @JsonField("id")
    var id: Long = 0,
    @JsonField("customerId")
    var customerId: Long = 0,
    @JsonField("addressAbodeName")
    var addressAbodeName: String? = null,
    @JsonField("addressBuildingName")
    var addressBuildingName: String? = null,
    @JsonField("buildingNumber")
    var buildingNumber: String? = null,
    @JsonField("addressLine1")
    var addressLine1: String? = null,
    @JsonField("addressLine2")
    var addressLine2: String? = null,
    @JsonField("addressLine3")
    var addressLine3: String? = null,
    @JsonField("addressPostCode")
    var addressPostCode: String? = "",
    @JsonField("addressStreetName")
    var addressStreetName: String? = null,
    @JsonField("addressStreetPrefix")
    var addressStreetPrefix: String? = null,
    @JsonField("addressStreetSuffix")
    var addressStreetSuffix: String? = null,
    @JsonField("addressTown")
    var addressTown: String? = null,
    @JsonField("countryCode")
    var countryCode: String = "GBR",
    @JsonField("type")
    var type: String = "RESIDENCE",
    @JsonField("county")
    var county: String? = null,
    @JsonField("source")
    var source: String = ""
)
