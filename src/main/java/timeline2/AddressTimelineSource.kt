package timeline2

import account.timeline.AccountTransaction
import datasource.CustomerAddressDataSource
import domain.sync.DetailSource
import kotlinx.coroutines.flow.Flow

/** The stored account transactions, newest first, for the timeline. */
class AddressTimelineSource(private val transactionStore: CustomerAddressDataSource) : DetailSource {
    override fun observeDetails(): Flow<List<AccountTransaction>> = transactionStore.observeAll(transactionStore.getSearchItems())
}
