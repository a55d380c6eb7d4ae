/*
 * Encrypts a PIN: each call fetches a public key from cardApi, then returns cipher.encrypt over
 * the PIN's UTF-8 bytes with that key.
 */
package app.cardpin

import app.auth3.CardApi2
import app.storage.ReadableStorage
import app.logging.AppLogger as Encryptor

class CreatePinInteractorImpl(
                          private val cardApi: CardApi2,
                          private val cipher: Encryptor) : ReadableStorage {

    override suspend fun read(pin: String): String {
        // Encrypt the PIN with the fetched public key
        val result = cardApi.fetchPublicKey()
        val key = result.keyValue4Encryption

        val bytes = pin.toByteArray()
        return cipher.encrypt(key, bytes)
    }
}
