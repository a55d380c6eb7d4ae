package idv

/**
 * Whether the customer's identity is verified for adding the card to a wallet: the profile's
 * verification status by name, or UNAVAILABLE while identity verification is switched off or no
 * customer is stored.
 */
enum class CardProvisioningStatus {
    NOT_VERIFIED,
    CREATED,
    PENDING,
    RESUBMIT,
    VERIFIED,
    DECLINED,
    EXPIRED,
    ABANDONED,
    UNAVAILABLE
}
