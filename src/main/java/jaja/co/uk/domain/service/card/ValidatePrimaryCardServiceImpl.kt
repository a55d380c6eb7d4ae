/*
 * Picks a CardState from the default card, the full card list and the selected card held by
 * CardRepository. The when branches are checked in order, so an empty list or a valid primary card
 * dismisses before any selection is looked at.
 */
package jaja.co.uk.domain.service.card

import app.card.validation.CardRepository
import app.card.validation.CardState
import app.card.validation.CardStateResolver

internal class ValidatePrimaryCardServiceImpl(private val service: CardRepository) : CardStateResolver {
    // Picks the card state from the default card, the card list and the selected card.
    override suspend fun resolveState(isPrimary: Boolean): CardState {
        // With no default card it returns Dismissed without fetching the list or the selection.
        val hasPrimaryCard = service.fetchDefaultCard() ?: return CardState.Dismissed.INSTANCE

        val hasCards = (service.fetchCardSerializable() as List<*>).isNotEmpty()
        val hasPrimaryStatusValid = hasPrimaryCard.isEligiblePrimaryCard
        val selectedCard = service.fetchSelectedCard()

        return when {
            !hasCards -> CardState.Dismissed.INSTANCE
            hasPrimaryStatusValid -> CardState.Dismissed.INSTANCE
            // Cancelled only when the caller asks as primary and nothing is selected; with
            // isPrimary false and no selection the result falls through to Idle.
            !hasPrimaryStatusValid && selectedCard == null && isPrimary ->
                CardState.Cancelled.INSTANCE
            selectedCard != null && !selectedCard.fraudDetected() && !selectedCard.isCardExpired ->
                CardState.Selected(selectedCard)
            else -> CardState.Idle.INSTANCE
        }
    }
}
