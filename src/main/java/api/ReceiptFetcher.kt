package api

import app.account.model.CustomerAccount

/**
 * A fresh copy of one of the customer's accounts from the back end.
 */
interface ReceiptFetcher {
    suspend fun syncAccount(accountId: Long): CustomerAccount
}
