package app.account.model

import json.JsonField

/**
 * Wraps one address string under the JSON key "ip", with no format check.
 */
data class IPAddress(

    @field:JsonField("ip")
    var ip: String

)
