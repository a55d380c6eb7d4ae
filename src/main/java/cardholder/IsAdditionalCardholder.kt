package cardholder

/**
 * Represents the cardholder is additional cardholder.
 *
 */
data class IsAdditionalCardholder(

    /* Flag to indicate the cardholder is additional cardholder */
    @field:com.google.gson.annotations.SerializedName("isSupplementary") var isSupplementary: Boolean,

    /* Action reference id */
    @field:com.google.gson.annotations.SerializedName("actionReferenceId") var actionReferenceId: String?,

    /* Token4Scope */
    @field:com.google.gson.annotations.SerializedName("token4Scope") var token4Scope: String?,
)
