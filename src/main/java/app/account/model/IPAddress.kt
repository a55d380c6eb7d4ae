package app.account.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps one address string under the JSON key "ip", with no format check.
 */
data class IPAddress(

    @field:JsonField("ip")
    var ip: String

)
