package app.auth3

/**
 * The card PIN back end: a token for a card action (its scope) from an encrypted secret, and the
 * PIN handed out for such a token.
 */
interface PinApi {
    suspend fun requestToken(id: Long, type: String, keyId: String, encryptedData: String): String

    suspend fun exchange(cardId: Long, token: String): String
}
