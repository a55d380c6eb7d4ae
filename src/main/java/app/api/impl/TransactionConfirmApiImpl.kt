package app.api.impl

import app.auth3.TransactionsDataService
import app.network.service.TransactionAuthApi
import transaction.TransactionConfirmation
import dispatch.AsyncRunner

internal class TransactionConfirmApiImpl(
    private val dispatcher: AsyncRunner,
    private val service: TransactionAuthApi
) : TransactionsDataService {

    /**
     * Decline and confirm send the id wrapped in TransactionRequestBody, never bare.
     */
    override suspend fun declineTransaction(transactionId: String) = dispatcher.execute {
        service.declineTransaction(TransactionRequestBody(transactionId))
    }

    override suspend fun confirmTransaction(transactionId: String): TransactionConfirmation = dispatcher.execute {
        service.approveTransaction(TransactionRequestBody(transactionId))
    }

    /**
     * Takes no transaction id, so the service chooses which confirmation it returns.
     */
    override suspend fun transactionDetails(): TransactionConfirmation = dispatcher.execute {
        service.getTransactionConfirmations()
    }
}
