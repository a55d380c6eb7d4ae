/*
 * Holds one additional cardholder's record as Gson maps it from the JSON keys named in the
 * annotations, and derives a display name and an approval flag from the raw fields.
 */
package customer

import com.google.gson.annotations.SerializedName

data class AdditionalCardholder(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("statusUpdated")
    val statusUpdated: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("lastChangeTs")
    val lastChangeTs: String,
    @SerializedName("dob")
    val dob: String? = null,
) {
    /**
     * Joins only the first and last name with one space, so title and middleName never appear.
     */
    val fullName: String get() = "$firstName $lastName"
    /**
     * True only for the exact code "AP"; "ap" or any other status gives false.
     */
    val isApproved get() = (status == "AP")
}
