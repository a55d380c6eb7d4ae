package cardholder

/**
 * Represents an additional cardholder.
 *
 */
data class SytaTroDetails(

    /* First name of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("firstName") val firstName: String?,

    /* Last name of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("lastName") val lastName: String?,

    /* Date of birth of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("dob") val dob: String?,

    /* Email of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("email") val email: String?,

    /* Phone number of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("phoneNumber") val phoneNumber: String,

    /* Account ID of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("accountId") val accountId: Long,

    @field:com.google.gson.annotations.SerializedName("lastFour") val lastFour: String,

    /* Card ID of the additional cardholder */
    @field:com.google.gson.annotations.SerializedName("cardId") val cardId: Long,
)
