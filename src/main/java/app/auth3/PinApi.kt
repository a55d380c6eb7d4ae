package app.auth3

/**
 * The card PIN back end: the PIN handed out for a card action's scope token (the token comes from
 * [api.TransactionUpdateSource]).
 */
interface PinApi {
    suspend fun exchange(cardId: Long, token: String): String
}
