package app.api.impl

import app.network.service.TimelineApi

/**
 * Fetches the tags of a transaction through [TimelineApi].
 */
internal suspend fun TimelineApi.refreshTransactionTags(
    agreementId: Long,
    transactionCategory: String,
    transactionId: Long
) = getTransactionTags(agreementId, transactionCategory, transactionId)
