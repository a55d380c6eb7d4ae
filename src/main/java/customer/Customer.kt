/*
 * Holds a customer record mapped by Gson and turns its raw status code into a CustomerStatus once,
 * when the object is built. Because status is a val, that stored enum cannot drift from it. The
 * phone number, email and verification status are vars, so they can be changed on a loaded record.
 */
package customer

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Customer(
    @SerializedName("id")
    val id: Long,
    @SerializedName("birthDate")
    val birthDate: Date?,
    @SerializedName("employmentStatus")
    val employmentStatus: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("phoneNumber")
    var phoneNumber: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("statusUpdated")
    val statusUpdated: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("verificationStatus")
    var verificationStatus: IdvProfileVerificationStatus,
) {
    /**
     * Each constant carries the code the status field holds. The lookup compares exactly, so "O"
     * gives ACTIVE while "o" or an empty status gives UNKNOWN.
     */
    enum class CustomerStatus(val value: String) {
        ACTIVE("O"),
        RESTRICTED("R"),
        SUSPENDED("S"),
        CLOSED("C"),
        UNKNOWN("U"),
    }

    // Unrecognised status codes map to UNKNOWN.
    @JvmField
    val customerStatus: CustomerStatus =
        CustomerStatus.values().find { it.value == status } ?: CustomerStatus.UNKNOWN
    /**
     * True only when type equals "SUPPLEMENTARY" exactly, including case.
     */
    val isSupplementary: Boolean get() = (type == "SUPPLEMENTARY")

}
