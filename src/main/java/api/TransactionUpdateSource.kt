package api

/**
 * A scope token for a card action: the card id, the action's scope (for example "VIEW_PIN"), the
 * key id and the secret encrypted with that key.
 */
interface TransactionUpdateSource {
    suspend fun requestToken(id: Long, type: String, keyId: String, encryptedData: String): String

    /** A phone change's card check: the card id, the new number's scope token, the key id and the CVV encrypted with that key. */
    suspend fun updateTransaction(id: Long, token: String, keyId: String, encryptedData: String)
}
