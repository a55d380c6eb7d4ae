package app.version

import com.google.gson.annotations.SerializedName as JsonField

data class ServiceVersion(
    @field:JsonField("name")
    val name: String,
    @field:JsonField("required")
    var required: Boolean?,
    @field:JsonField("major")
    val major: Int,
    @field:JsonField("minor")
    val minor: Int,
    @field:JsonField("status")
    val status: String
) {

    /**
     * Computed on each read, e.g. major 2 and minor 5 give "v2.5".
     */
    val version: String
        get() = "v$major.$minor"

    val isMaintenance: Boolean
        get() = status == "MAINTENANCE"

    val isUpgradeForced: Boolean
        get() = status == "UPGRADE_FORCED"

}
