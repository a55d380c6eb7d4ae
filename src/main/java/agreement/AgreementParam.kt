/*
 * Holds one named agreement parameter read from JSON. paramValue and displayCategory can be
 * changed after construction, and both flags are computed from the current fields on each access.
 */
package agreement

import com.google.gson.annotations.SerializedName

data class AgreementParam(
        @SerializedName("id") val id: Long,
        @SerializedName("category") val category: String,
        @SerializedName("paramName") val paramName: String,
        @SerializedName("paramValue") var paramValue: String?,
        @SerializedName("displayCategory") var displayCategory: String?
) {

    /**
     * Case-sensitive exact match: "on" or a null paramValue gives false.
     */
    val isOn: Boolean
        get() = paramValue == "ON"

    val isCardActivity: Boolean
        get() = paramName == "cardActivity"
}
