/*
 * Maps each emitted list of credit cards to one CardActivationState. The flow wraps the upstream
 * card-list flow and gives it a collector. That collector finds the current card through the
 * interactor's primaryCardProvider and the newest eligible inactive card through the companion
 * filter, then emits the resulting state downstream.
 */
package app.card2

import app.card.CardActivationState
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivationStateMappingFlow(
    private val upstream: Flow<List<CreditCard>>,
    private val interactor: ReadyToActivateCardInteractorImpl
) : Flow<CardActivationState> {
    /**
     * Nothing runs until collect is called, and each list from upstream produces exactly one
     * downstream emission.
     */
    override suspend fun collect(collector: FlowCollector<CardActivationState>) =
        upstream.collect(ActivationStateMappingCollector(collector, interactor))

    class ActivationStateMappingCollector(
        private val collector: FlowCollector<CardActivationState>,
        private val interactor: ReadyToActivateCardInteractorImpl
    ) : FlowCollector<List<CreditCard>> {

        override suspend fun emit(value: List<CreditCard>) {
            val activeCard: CreditCard? = interactor.primaryCardProvider.pickCard(value)
            val card: CreditCard? = ReadyToActivateCardInteractorImpl.findLatestInactivePrimaryCard(value)
            val showReorderCard =
                activeCard?.isCardExpired == true && !activeCard.fraudDetected() && card == null
            val showIssuedCard =
                activeCard?.fraudDetected() == true && card == null
            // The branch order sets the priority. An activatable card wins even when the current
            // card is expired or flagged for fraud, and a card that is both expired and flagged
            // for fraud gives ISSUED_CARD.
            collector.emit(
                when {
                    card != null -> CardActivationState.ACTIVATE_CARD
                    showReorderCard -> CardActivationState.REORDER_CARD
                    showIssuedCard -> CardActivationState.ISSUED_CARD
                    else -> CardActivationState.EMPTY
                }
            )
        }

    }
}
