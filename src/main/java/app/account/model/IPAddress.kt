/*
 * Wraps a single IP address string, which Gson reads and writes under the key "ip".
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class IPAddress(

    @field:SerializedName("ip")
    var ip: String

)
