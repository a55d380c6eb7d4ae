package app.auth3

import app.account.model.CardActivation
import app.api.impl.CardState
import jaja.co.uk.domain.entity.CreditCard

/**
 * The cards of an account from the back end, and the activation of a new card.
 */
interface CardApi {
    suspend fun activate(cardId: Long, activation: CardActivation): CardState

    suspend fun fetchCards(accountId: Long): List<CreditCard>
}
