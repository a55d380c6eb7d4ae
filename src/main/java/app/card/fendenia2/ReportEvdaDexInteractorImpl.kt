/*
 * Reports a card as stolen or lost. The value from fetchCardCount is used as the card reference,
 * the chosen option is mapped to a reason string, and both are passed to the report call.
 */
package app.card.fendenia2

import app.auth3.EvdaDexRepository
import app.card.fendenia.FendeNiaReporter
import app.card.validation.CardRepository
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption

class ReportEvdaDexInteractorImpl(
    private val evdaDexRepository: EvdaDexRepository,
    private val dataStore: CardRepository
) : FendeNiaReporter {

    override suspend fun reportFendeNia(option: FendeNiaOption) {
        val externalReference = dataStore.fetchCardCount()
        // Any option other than REPORT_CARD_STOLEN, including lost, gives CARD_REPORTED_LOST.
        val reason = if (option == FendeNiaOption.REPORT_CARD_STOLEN) "CARD_REPORTED_STOLEN" else "CARD_REPORTED_LOST"
        evdaDexRepository.reportEvdaDex(externalReference, reason)
    }
}
