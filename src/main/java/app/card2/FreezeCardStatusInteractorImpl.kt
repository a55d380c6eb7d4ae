/*
 * Freezes, unfreezes and refreshes the status of the default card. Each path fetches the default
 * card, gets an identifier from the LongFetcher, calls the remote card-status source and writes
 * the returned status string onto the stored card. Freeze and unfreeze differ only in the status
 * string they send, and both wrap their outcome in a Result. The refresh path returns silently
 * when there is no default card, and lets any exceptions propagate.
 */
package app.card2

import app.auth3.CardStatusRemoteSource
import app.card.CardOperations
import app.card.validation.CardRepository
import app.session.LongFetcher
import app.result.Result
import app.card.error.CardInteractorError
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.entity.CreditCard
import repository.CreditCardRepository

class FreezeCardStatusInteractorImpl(
    private val remoteSource: CardStatusRemoteSource,
    private val agreementInteractor: LongFetcher,
    private val cardRepository: CreditCardRepository,
    private val primaryCardProvider: CardRepository
) : CardOperations {

    override suspend fun unfreezeCard() =
        primaryCardProvider.fetchDefaultCard()?.let {
            updateRemoteStatus(it, "A")
        } ?: Result.Failure(CardInteractorError.NO_PRIMARY_CARD)

    override suspend fun freezeCard() = primaryCardProvider.fetchDefaultCard()?.let {
        updateRemoteStatus(it, "F")
    } ?: Result.Failure(CardInteractorError.NO_PRIMARY_CARD)

    /**
     * Every throwable becomes a Failure. Only an APIException with code "40102" maps to
     * CHANGE_NOT_ALLOWED, and anything else maps to UNEXPECTED. The local save runs only after the
     * remote call returns, so a failed request leaves the stored card unchanged.
     */
    private suspend fun updateRemoteStatus(defaultCard: CreditCard, newStatus: String) =
        try {
            val dataId = agreementInteractor.fetchTimestamp("Credit Card agreement")
            val responseStatus = remoteSource.updateLimits(dataId, newStatus, defaultCard.id)
            updateStatus(defaultCard.id, responseStatus)
            Result.Success(Unit)
        } catch (e: Throwable) {
            when {
                e is APIException && e.code == "40102" -> Result.Failure(CardInteractorError.CHANGE_NOT_ALLOWED)
                else -> Result.Failure(CardInteractorError.UNEXPECTED)
            }
        }

    override suspend fun updateFreezeStatus() {
        val primaryCard = primaryCardProvider.fetchDefaultCard() ?: return
        val cardId = primaryCard.id
        val dataId = agreementInteractor.fetchTimestamp("Credit Card agreement")
        val responseStatus =
            remoteSource.fetchLimits(dataId, primaryCard.id)
        updateStatus(cardId, responseStatus)
    }

    /**
     * If the id is not in the repository, nothing is saved.
     */
    private suspend fun updateStatus(cardId: Long, newStatus: String) {
        cardRepository.get(cardId)?.apply {
            this.userStatus = newStatus
            cardRepository.save(this)
        }
    }
}
