package customer

import com.google.gson.annotations.SerializedName as JsonField

/**
 * fullName joins only first and last names, so title and middleName never appear in it.
 */
data class AdditionalCardholder(
    @JsonField("id")
    val id: Long,
    @JsonField("title")
    val title: String?,
    @JsonField("firstName")
    val firstName: String,
    @JsonField("middleName")
    val middleName: String?,
    @JsonField("lastName")
    val lastName: String,
    @JsonField("email")
    val email: String?,
    @JsonField("phoneNumber")
    val phoneNumber: String?,
    @JsonField("statusUpdated")
    val statusUpdated: String,
    @JsonField("status")
    val status: String,
    @JsonField("lastChangeTs")
    val lastChangeTs: String,
    @JsonField("dob")
    val dob: String? = null,
) {
    val fullName: String get() = "$firstName $lastName"
    /**
     * Only the exact, case-sensitive code "AP" counts as approved.
     */
    val isApproved get() = (status == "AP")
}
