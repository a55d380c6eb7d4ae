/*
 * Wraps every transaction detail from the service in a TransactionsConfirmationDetails, served
 * through the SerializableSource contract.
 */
package app.transaction.adapters

import app.auth3.TransactionsDataService
import app.transaction.SerializableSource
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import java.io.Serializable

class TransactionsConfirmationDetailsProvider(
    private val service: TransactionsDataService,
) : SerializableSource {
    override suspend fun fetchSerializable(): TransactionsConfirmationDetails = TransactionsConfirmationDetails(service.transactionDetails())
}
