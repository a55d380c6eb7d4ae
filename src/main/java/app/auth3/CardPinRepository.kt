package app.auth3

import app.security.keys.PublicKey
import retrofit2.Response

/**
 * Setting a card PIN: the public key the PIN is encrypted with, and the encrypted PIN.
 */
interface CardPinRepository {
    suspend fun publicKey(): Response<String>

    suspend fun fetchPublicKey(): PublicKey

    suspend fun setNewPin(cardId: Long, key: String, pin: String)

    suspend fun setCardPin(cardId: Long, scope: String, cardPin: String, key: String)
}
