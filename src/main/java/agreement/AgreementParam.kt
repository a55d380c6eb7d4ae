package agreement

import com.google.gson.annotations.SerializedName as JsonField

data class AgreementParam(
        @JsonField("id") val id: Long,
        @JsonField("category") val category: String,
        @JsonField("paramName") val paramName: String,
        @JsonField("paramValue") var paramValue: String?,
        @JsonField("displayCategory") var displayCategory: String?
) {

    /**
     * Exact, case-sensitive match, so "on" or a null value gives false; read again on each access
     * because paramValue is mutable.
     */
    val isOn: Boolean
        get() = paramValue == "ON"

    /**
     * Exact, case-sensitive match on the parameter name.
     */
    val isCardActivity: Boolean
        get() = paramName == "cardActivity"
}
