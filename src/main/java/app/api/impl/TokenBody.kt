package app.api.impl

import app.json.JsonField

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
