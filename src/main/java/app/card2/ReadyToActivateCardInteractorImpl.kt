/*
 * Provides the newest card awaiting activation and a stream of activation states. observeChanges
 * follows the account flag flow, and flatMapLatest cancels the previous inner flow whenever a new
 * flag arrives. Mapping each card list to a state is delegated to ActivationStateMappingFlow,
 * which reuses the companion filter here.
 */
package app.card2

import app.card.ActiveCardSource
import app.card.CardActivationState
import app.card.validation.CardRepository
import agreements.BalanceFlagWrapper
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import repository.CreditCardRepository

class ReadyToActivateCardInteractorImpl(
    private val cardRepository: CreditCardRepository,
    val primaryCardProvider: CardRepository,
    private val accountStatusSource: BalanceFlagWrapper
) : ActiveCardSource {
    override suspend fun getActiveCard(): CreditCard? =
        findLatestInactivePrimaryCard(cardRepository.findAll(emptyList()))

    override fun observeChanges(): Flow<CardActivationState> =
        accountStatusSource.observeFlag().flatMapLatest { isAccountDormant ->
            when {
                // A true flag streams every card list through the mapping, while a false flag
                // emits ACCOUNT_BLOCKED once.
                isAccountDormant -> cardRepository.observeAll(emptyList())
                    .resolveActivationState(this)
                else -> flowOf(CardActivationState.ACCOUNT_BLOCKED)
            }
        }

    private fun Flow<List<CreditCard>>.resolveActivationState(interactor: ReadyToActivateCardInteractorImpl): Flow<CardActivationState> =
        ActivationStateMappingFlow(
            this@resolveActivationState,
            interactor
        )

    companion object {
        // Keeps only cards that are primary, inactive, not flagged for fraud and not expired. The
        // comparator swaps its arguments, which sorts by cardCreated in descending order: cards
        // created at 3 and 7 come out as 7, 3. The newest card is returned, or null if no card
        // qualifies.
        fun findLatestInactivePrimaryCard(cards: List<CreditCard>): CreditCard? =
            cards.filter { it.isPrimary && it.isInactive && !it.fraudDetected() && !it.isCardExpired }.sortedWith(
                Comparator { next, prev ->
                    compareValues(prev.cardCreated, next.cardCreated)
                }).firstOrNull()
    }
}
