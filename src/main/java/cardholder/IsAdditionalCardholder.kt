package cardholder

/**
 * Represents the cardholder is additional cardholder.
 *
 */
data class IsAdditionalCardholder(

    /* Flag to indicate the cardholder is additional cardholder */
    @field:be.b_2("isSupplementary") var isSupplementary: Boolean,

    /* Action reference id */
    @field:be.b_2("actionReferenceId") var actionReferenceId: String?,

    /* Token4Scope */
    @field:be.b_2("token4Scope") var token4Scope: String?,
)
