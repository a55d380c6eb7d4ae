package app.api.impl

import app.network.service.CardsApi

/**
 * Orders a replacement card through [CardsApi].
 */
internal suspend fun CardsApi.orderCardReplacementContinuation(
    accountId: Long,
    id: Long,
    cardId: Long
) = orderCardReplacement(accountId, id, cardId)
