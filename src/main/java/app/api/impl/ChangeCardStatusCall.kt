/*
 * Asks CardsApi to set a card's status, wrapping the string in CardState, and returns the status
 * the response reports.
 */
package app.api.impl

import app.network.service.CardsApi

class ChangeCardStatusCall(
    private val api: CardsApi,
    private val accountId: Long,
    private val cardId: Long,
    private val status: String
) {
    suspend fun run() =
        api.changeCardStatus(accountId, cardId, CardState(status)).status
}
