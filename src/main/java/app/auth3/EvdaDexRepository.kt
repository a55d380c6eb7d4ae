package app.auth3

/**
 * Reports a card (lost, stolen, ...) with the reason.
 */
interface EvdaDexRepository {
    suspend fun reportEvdaDex(cardId: Long, reason: String)
}
