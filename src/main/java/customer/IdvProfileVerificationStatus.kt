package customer

/**
 * The customer's identity-verification status as the profile service reports it; stored by name.
 */
enum class IdvProfileVerificationStatus {
    NOT_VERIFIED,
    CREATED,
    PENDING,
    RESUBMIT,
    VERIFIED,
    DECLINED,
    EXPIRED,
    ABANDONED
}
