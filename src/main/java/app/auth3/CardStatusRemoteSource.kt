package app.auth3

/**
 * The status of a card on the back end ("A" active, "F" frozen, ...): read it and change it.
 */
interface CardStatusRemoteSource {
    suspend fun fetchLimits(accountId: Long, cardId: Long): String

    suspend fun updateLimits(accountId: Long, status: String, cardId: Long): String
}
