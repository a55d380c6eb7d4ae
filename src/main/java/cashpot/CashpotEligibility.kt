package cashpot

/**
 * Whether the cashback tab offers the transfer to the cashpot; reported by CashpotTabEvent.
 */
enum class CashpotEligibility {
    AVAILABLE,
    UNAVAILABLE
}
