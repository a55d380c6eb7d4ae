/*
 * Streams account transactions for a transaction id by passing the id straight to the data
 * source's query.
 */
package app.transaction.adapters

import account.timeline.AccountTransaction
import datasource.CustomerAddressDataSource
import app.transaction.ItemStreamSource
import kotlinx.coroutines.flow.Flow

class TransactionFlowProvider(
    private val api: CustomerAddressDataSource,
) : ItemStreamSource {
    override fun observeItems(transactionId: String): Flow<AccountTransaction> = api.createQuery(transactionId)
}
