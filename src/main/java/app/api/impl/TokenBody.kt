package app.api.impl

import com.google.gson.annotations.SerializedName

/**
 * A device token body
 */

data class TokenBody(
    @SerializedName("deviceToken")
    private val deviceToken: String,

    @SerializedName("deviceOs")
    private val deviceOs: String,

    @SerializedName("deviceId")
    private val deviceId: String,

    @SerializedName("appVersion")
    private val appVersion: String,
)
