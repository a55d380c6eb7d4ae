/*
 * Holds a customer record read from JSON, with each property bound to its key through Gson's
 * SerializedName. toSummary reduces the record to a Customer holding only the scalar fields.
 */
package customer

import agreement.Agreement
import app.account.model.CustomerAccount
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A nullable type is how this class allows a key to be missing or null in the payload; the strings
 * and lists declared without ? are treated as always present.
 */
data class CustomerProfile(
    @SerializedName("id") val id: Long,
    @SerializedName("birthDate") val birthDate: Date?,
    @SerializedName("employmentStatus") val employmentStatus: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String?,
    @SerializedName("verificationStatus") val verificationStatus: IdvProfileVerificationStatus,
    @SerializedName("statusUpdated") val statusUpdated: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("addresses") val addresses: List<CustomerAddress>,
    @SerializedName("sytaTro") val sytaTro: List<AdditionalCardholder>,
    @SerializedName("accounts") val accounts: List<CustomerAccount>,
    @SerializedName("customerAvatars") val customerAvatars: List<CustomerAvatar>,
    @SerializedName("agreements") val agreements: List<Agreement>,
    @SerializedName("type") val type: String
) {

    /**
     * The fields are passed to Customer by position, so their order must follow Customer's
     * constructor. verificationStatus goes last here even though it is declared earlier, and
     * addresses, sytaTro, accounts, avatars and agreements are not carried over.
     */
    fun toSummary(): Customer {
        return Customer(
            id,
            birthDate,
            employmentStatus,
            gender,
            middleName,
            firstName,
            lastName,
            phoneNumber,
            status,
            title,
            statusUpdated,
            email,
            type,
            verificationStatus
        )
    }
}
