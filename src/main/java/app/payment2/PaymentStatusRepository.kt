package app.payment2

import app.customer.CustomerSettingsRepository

/**
 * Where the customer stands after a repayment, for the app-review prompt: each completed payment
 * is counted in the customer settings, and the prompt is due while no rating has been left.
 */
class PaymentStatusRepository(
    private val ratingStore: RatingStore,
    private val customerSettingsRepository: CustomerSettingsRepository,
) {

    enum class PaymentState { PAYMENT_COMPLETED }

    /** The rating state; invalidated once the customer goes on to rate the app, so no prompt follows. */
    val cache = RatingCache()

    inner class RatingCache {
        fun invalidate() = ratingStore.markRatingLeft()
    }

    suspend fun isInState(state: PaymentState): Boolean = when (state) {
        PaymentState.PAYMENT_COMPLETED -> {
            customerSettingsRepository.updateSettings(PaymentCountIncrement)
            !ratingStore.hasRatingBeenLeft
        }
    }
}
