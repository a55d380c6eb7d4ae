/*
 * Sets a new card PIN, taking the submitted reason string as the PIN. It encrypts it with a public
 * key fetched from the PIN repository, then sends it with that key's id and the card reference.
 */
package app.card.fendenia2

import app.logging.AppLogger as PinEncryptor
import app.auth3.CardPinRepository
import app.card.fendenia.CardReasonSubmitter
import app.card.validation.CardRepository

class SetNewCardPinInteractorImpl(
    private val cardPinRepository: CardPinRepository,
    private val pinEncryptor: PinEncryptor,
    private val dataStore: CardRepository
) : CardReasonSubmitter {

    override suspend fun submitReason(reason: String) {
        val externalReference = dataStore.fetchCardCount()
        // The key is fetched on every call, not cached, so each submission uses the key returned
        // at that time.
        val publicKeyInfo = cardPinRepository.fetchPublicKey()
        val encryptedNewCardPin = pinEncryptor.encrypt(
            publicKeyInfo.keyValue4Encryption,
            reason.toByteArray(charset = kotlin.text.Charsets.UTF_8)
        )
        // keyId comes from the same publicKeyInfo used to encrypt, so the sent id always matches
        // the encrypting key.
        cardPinRepository.setNewPin(
            cardId = externalReference,
            key = publicKeyInfo.keyId,
            pin = encryptedNewCardPin
        )
    }
}
