package app.auth3

import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import transaction.TransactionAuthResponse

/**
 * Payments waiting for the customer's authorisation: list them, approve or decline one.
 */
interface TransactionsDataService {
    suspend fun declineTransaction(transactionId: String): TransactionAuthResponse

    suspend fun confirmTransaction(transactionId: String): TransactionAuthResponse

    suspend fun transactionDetails(): List<TransactionConfirmationDetails>
}
