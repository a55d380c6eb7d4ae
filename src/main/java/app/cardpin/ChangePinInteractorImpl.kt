/*
 * Loads a token for viewing a card's PIN, and saves a new PIN. Both methods take the card id from
 * clock.fetchCardCount(). load reads the key pair stored under the code and passes its key id and
 * second element to requestToken with the fixed type "VIEW-PIN". save encrypts the PIN with a
 * freshly fetched public key.
 */
package app.cardpin

import api.TransactionUpdateSource as CardApi2
import app.security.keys.PublicKey
import app.auth3.CardPinRepository
import app.card.validation.CardRepository
import app.session.StorageReader
import app.storage.Storage
import app.logging.AppLogger as Encryptor

class ChangePinInteractorImpl(private val pinApi: CardPinRepository,
                          private val cardApi: CardApi2,
                          private val cryptoKeys: StorageReader,
                          private val cipher: Encryptor,
                          private val clock: CardRepository) : Storage {


    override suspend fun load(code: String): String {
        val securityToken = code
        val cardId = clock.fetchCardCount()
        // Unchecked cast: a value that is not a Pair throws ClassCastException here, but wrong
        // element types fail only when first or second is read.
        val keyPair = cryptoKeys.read(securityToken) as Pair<PublicKey, String>
        val pairCode = keyPair.second
        val keyId = keyPair.first.keyId

        return cardApi.requestToken(cardId, "VIEW-PIN", keyId, pairCode)
    }

    override suspend fun save(pin: String, confirmPin: String) {

        val cardId = clock.fetchCardCount()

        // The PIN is encrypted with the fetched public key before it is sent
        val result = pinApi.fetchPublicKey()
        val key = result.keyValue4Encryption
        val bytes = pin.toByteArray()
        val encrypted = cipher.encrypt(key, bytes)
        pinApi.setCardPin(cardId, confirmPin, encrypted, result.keyId)
    }
}
