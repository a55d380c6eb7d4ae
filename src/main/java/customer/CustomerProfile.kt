package customer

import agreement.Agreement
import app.account.model.CustomerAccount
import com.google.gson.annotations.SerializedName as JsonField
import java.util.Date

/**
 * Profile as parsed from JSON. Only phoneNumber, status, type, verificationStatus and the lists
 * are non-null, so a payload without them cannot map to this class.
 */
data class CustomerProfile(
    @JsonField("id") val id: Long,
    @JsonField("birthDate") val birthDate: Date?,
    @JsonField("employmentStatus") val employmentStatus: String?,
    @JsonField("gender") val gender: String?,
    @JsonField("middleName") val middleName: String?,
    @JsonField("firstName") val firstName: String?,
    @JsonField("lastName") val lastName: String?,
    @JsonField("phoneNumber") val phoneNumber: String,
    @JsonField("status") val status: String,
    @JsonField("title") val title: String?,
    @JsonField("verificationStatus") val verificationStatus: IdvProfileVerificationStatus,
    @JsonField("statusUpdated") val statusUpdated: String?,
    @JsonField("email") val email: String?,
    @JsonField("addresses") val addresses: List<CustomerAddress>,
    @JsonField("sytaTro") val sytaTro: List<AdditionalCardholder>,
    @JsonField("accounts") val accounts: List<CustomerAccount>,
    @JsonField("customerAvatars") val customerAvatars: List<CustomerAvatar>,
    @JsonField("agreements") val agreements: List<Agreement>,
    @JsonField("type") val type: String
) {

    /**
     * Drops addresses, cardholders, accounts, avatars and agreements. Arguments are positional,
     * and type comes before verificationStatus, unlike the field order here.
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
