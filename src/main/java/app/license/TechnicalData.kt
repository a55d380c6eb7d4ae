/*
 * Holds the IP address string reported in a webhook's technicalData object.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class TechnicalData(
    @field:SerializedName("ip")
    private val ip: String
)
