/*
 * Activates a card through the card API using an encrypted CVV and key id read from storage. It
 * then writes the returned status onto the locally stored card, tracks an analytics event and
 * turns the outcome or any exception into a Result. updateCardStatus runs inside validate's try
 * block, so its failure becomes a failed activation.
 */
package app.card2

import app.account.model.CardActivation
import app.auth3.CardApi
import app.card.CardValidator
import app.session.StorageReader
import analytics.events.CardActivationEvent
import analytics.AnalyticsTracker
import app.result.Result
import app.security.keys.PublicKey
import jaja.co.uk.domain.api.exceptions.APIException
import activation.ActivationStatus
import repository.CreditCardRepository
import kotlin.coroutines.cancellation.CancellationException

class CardActivationInteractorImpl(
    private val cardApi: CardApi,
    private val activationApi: StorageReader,
    private val cardRepository: CreditCardRepository,
    private val analytics: AnalyticsTracker
) : CardValidator {

    override suspend fun validate(cardId: Long, storageKey: String, requiredScope4Token: String): Result<ActivationStatus, Boolean> {
        return try {
            val (encryptedKey, encryptedCvv) = activationApi.read(storageKey) as Pair<PublicKey, String>
            // The local update runs before tracking, so the event is sent only once the card was
            // found and saved.
            val status = cardApi
                .activate(cardId, CardActivation(encryptedCvv, encryptedKey.keyId, requiredScope4Token))
                .also { updateCardStatus(cardId, it.status) }
                .status
                .also { analytics.track(CardActivationEvent(cardId)) }

            // Any returned status other than exactly "AC" still yields Success, carrying false.
            Result.Success(status == "AC")
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a failure result.
            throw e
        } catch (e: Exception) {
            // Listed API error codes map one-to-one to ActivationStatus values; other codes and
            // non-API exceptions give Unknown.
            when (e) {
                is APIException ->
                    when (e.code) {
                        "13100" -> Result.Failure(ActivationStatus.Code13100)
                        "13101" -> Result.Failure(ActivationStatus.Code13101)
                        "13102" -> Result.Failure(ActivationStatus.Code13102)
                        "50100" -> Result.Failure(ActivationStatus.Code50100)
                        "40101" -> Result.Failure(ActivationStatus.Code40101)
                        else -> Result.Failure(ActivationStatus.Unknown)
                    }
                else -> Result.Failure(ActivationStatus.Unknown)
            }
        }
    }


    /**
     * Looks up the cardId among the cards that findAll returns and saves the match with its new
     * issuerStatus.
     */
    suspend fun updateCardStatus(
        cardId: Long,
        status: String
    ) {
        // The card must already be stored locally; otherwise activation is treated as failed
        cardRepository.findAll(emptyList())
            .firstOrNull { it.id == cardId }
            ?.let { it.issuerStatus = status; cardRepository.save(it) }
            ?: throw IllegalStateException()
    }
}
