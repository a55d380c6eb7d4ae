/*
 * Gson-mapped service version; getters derive a display string from major and minor, and
 * maintenance or forced-upgrade flags from status.
 */
package app.version

import com.google.gson.annotations.SerializedName

data class ServiceVersion(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("required")
    var required: Boolean?,
    @field:SerializedName("major")
    val major: Int,
    @field:SerializedName("minor")
    val minor: Int,
    @field:SerializedName("status")
    val status: String
) {

    /**
     * Computed on each read, e.g. major 2 and minor 5 give "v2.5".
     */
    val version: String
        get() = "v$major.$minor"

    /**
     * Exact, case-sensitive match; any other status leaves both flags false.
     */
    val isMaintenance: Boolean
        get() = status == "MAINTENANCE"

    val isUpgradeForced: Boolean
        get() = status == "UPGRADE_FORCED"

}
