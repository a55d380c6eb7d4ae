package app.availability

import agreements.BalanceFlagWrapper
import domain.availability.AvailabilityObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.CreditCardRepository

/**
 * The card features are available while the agreement is active and at least one card is stored.
 */
class CardAvailabilityObserver(
    private val cardRepository: CreditCardRepository,
    private val balanceFlagWrapper: BalanceFlagWrapper
) : AvailabilityObserver {

    override fun observeAvailability(): Flow<Boolean> =
        combine(balanceFlagWrapper.observeFlag(), cardRepository.observeAll(emptyList())) { active, cards ->
            active && cards.isNotEmpty()
        }
}
