package customer

import com.google.gson.annotations.SerializedName as JsonField
import java.util.Date

data class Customer(
    @JsonField("id")
    val id: Long,
    @JsonField("birthDate")
    val birthDate: Date?,
    @JsonField("employmentStatus")
    val employmentStatus: String?,
    @JsonField("gender")
    val gender: String?,
    @JsonField("middleName")
    val middleName: String?,
    @JsonField("firstName")
    val firstName: String?,
    @JsonField("lastName")
    val lastName: String?,
    @JsonField("phoneNumber")
    var phoneNumber: String,
    @JsonField("status")
    val status: String,
    @JsonField("title")
    val title: String?,
    @JsonField("statusUpdated")
    val statusUpdated: String?,
    @JsonField("email")
    var email: String?,
    @JsonField("type")
    val type: String,
    @JsonField("verificationStatus")
    var verificationStatus: IdvProfileVerificationStatus,
) {
    enum class CustomerStatus(val value: String) {
        /**
         * find returns the first match, so "O" always yields ACTIVE, and RESTRICTED, sharing that
         * code, is never the result.
         */
        ACTIVE("O"),
        RESTRICTED("O"),
        SUSPENDED("S"),
        CLOSED("C"),
        UNKNOWN("U"),
    }

    // Unrecognised status codes map to UNKNOWN.
    @JvmField
    val customerStatus: CustomerStatus =
        CustomerStatus.values().find { it.value == status } ?: CustomerStatus.UNKNOWN
    /**
     * Exact, case-sensitive match. Any other type, including a lowercase one, is not
     * supplementary.
     */
    val isSupplementary: Boolean get() = (type == "SUPPLEMENTARY")

}
