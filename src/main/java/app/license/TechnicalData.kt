package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Carries only the IP address, as a string, inside the webhook decision.
 */
data class TechnicalData(
    @field:JsonField("ip")
    private val ip: String
)
