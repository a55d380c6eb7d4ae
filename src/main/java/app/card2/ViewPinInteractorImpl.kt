/*
 * Gets a PIN for viewing: a VIEW_PIN token is requested with stored credentials, exchanged with
 * pinApi for the PIN response, then encrypted by pinCipher using the current time as nonce. Any
 * exception becomes a Result.Failure.
 */
package app.card2

import api.TransactionUpdateSource as CardApi2
import app.security.keys.PublicKey
import app.auth3.PinApi
import app.card.PinExchanger
import app.card.validation.CardRepository
import app.session.Clock
import app.session.StorageReader
import app.crypto.AlLogger
import app.card.error.ErrorState
import app.result.Result
import jaja.co.uk.domain.api.exceptions.APIException

internal class ViewPinInteractorImpl(
    private val pinApi: PinApi,
    private val cardApi: CardApi2,
    private val tokenRepository: StorageReader,
    private val pinCipher: AlLogger,
    private val deviceInfo: Clock,
    private val timeSource: CardRepository
) : PinExchanger {

    override suspend fun obtainPIN(password: String) = try {
        // The value from fetchCardCount serves as the id for both the token request and the PIN
        // exchange.
        val cardId: Long = timeSource.fetchCardCount()
        val authToken = obtainToken(cardId, password)
        val nonce = deviceInfo.now().toString()
        val pinResponse = pinApi.exchange(cardId, authToken)
        Result.Success(pinCipher.encrypt(nonce, pinResponse))
    } catch (exception: Exception) {
        // Only an APIException with one of the five listed codes gets its own ErrorState; any
        // other code, or any non-API exception, maps to ErrorState.Unknown.
        Result.Failure(
            when (exception) {
                is APIException -> when (exception.code) {
                    "13100" -> ErrorState.Code13100
                    "13101" -> ErrorState.Code13101
                    "13102" -> ErrorState.Code13102
                    "13103" -> ErrorState.Code13103
                    "14101" -> ErrorState.Code14101

                    else -> ErrorState.Unknown
                }

                else -> ErrorState.Unknown
            }
        )
    }

    private suspend fun obtainToken(cardId: Long, password: String) = run {
        // read must yield a Pair of PublicKey and String; the key's keyId and the stored string go
        // into the token request.
        val (keyInfo, storedPassCode) = tokenRepository.read(password) as Pair<PublicKey, String>
        cardApi.requestToken(
            id = cardId,
            type = "VIEW_PIN",
            keyId = keyInfo.keyId,
            encryptedData = storedPassCode
        )
    }
}
