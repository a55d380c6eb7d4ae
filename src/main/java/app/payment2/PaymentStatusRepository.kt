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

    suspend fun isInState(state: PaymentState): Boolean = when (state) {
        PaymentState.PAYMENT_COMPLETED -> {
            customerSettingsRepository.updateSettings(PaymentCountIncrement)
            !ratingStore.hasRatingBeenLeft
        }
    }
}
