package app.api.impl

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A device token body
 */

data class TokenBody(
    @JsonField("deviceToken")
    private val deviceToken: String,

    @JsonField("deviceOs")
    private val deviceOs: String,

    @JsonField("deviceId")
    private val deviceId: String,

    @JsonField("appVersion")
    private val appVersion: String,
)
