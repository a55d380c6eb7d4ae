/*
 * Implements TransactionsDataService over TransactionAuthApi: approve and decline wrap the
 * transaction id in a TransactionRequestBody, and the listing fetches confirmation details, all
 * through the AsyncRunner's execute block.
 */
package app.api.impl

import app.auth3.TransactionsDataService
import app.network.service.TransactionAuthApi
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import transaction.TransactionAuthResponse
import dispatch.AsyncRunner

internal class TransactionConfirmApiImpl(
    private val dispatcher: AsyncRunner,
    private val service: TransactionAuthApi
) : TransactionsDataService {

    /**
     * With no declared return type, this returns whatever service.declineTransaction yields,
     * unlike confirmTransaction's explicit TransactionAuthResponse.
     */
    override suspend fun declineTransaction(transactionId: String) = dispatcher.execute {
        service.declineTransaction(TransactionRequestBody(transactionId))
    }

    override suspend fun confirmTransaction(transactionId: String): TransactionAuthResponse = dispatcher.execute {
        service.approveTransaction(TransactionRequestBody(transactionId))
    }

    override suspend fun transactionDetails(): List<TransactionConfirmationDetails> = dispatcher.execute {
        service.getTransactionConfirmations()
    }
}
