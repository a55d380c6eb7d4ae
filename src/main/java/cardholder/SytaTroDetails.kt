package cardholder

/**
 * Represents an additional cardholder.
 *
 */
data class SytaTroDetails(

    /* First name of the additional cardholder */
    @field:be.b_2("firstName") val firstName: String?,

    /* Last name of the additional cardholder */
    @field:be.b_2("lastName") val lastName: String?,

    /* Date of birth of the additional cardholder */
    @field:be.b_2("dob") val dob: String?,

    /* Email of the additional cardholder */
    @field:be.b_2("email") val email: String?,

    /* Phone number of the additional cardholder */
    @field:be.b_2("phoneNumber") val phoneNumber: String,

    /* Account ID of the additional cardholder */
    @field:be.b_2("accountId") val accountId: Long,

    @field:be.b_2("lastFour") val lastFour: String,

    /* Card ID of the additional cardholder */
    @field:be.b_2("cardId") val cardId: Long,
)
