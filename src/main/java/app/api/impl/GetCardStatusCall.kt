/*
 * Reads a card's current status from CardsApi and returns only the status field of the response.
 */
package app.api.impl

import app.network.service.CardsApi

class GetCardStatusCall(
    private val api: CardsApi,
    private val accountId: Long,
    private val cardId: Long
) {
    suspend fun run() =
        api.getCardStatus(accountId, cardId).status
}
