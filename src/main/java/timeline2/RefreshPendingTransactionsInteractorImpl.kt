/*
 * Replaces the locally stored pending transactions. When the TES_TIMELINE flag is on, it stores
 * the repository's pending list. When the flag is off, it stores an empty list.
 */
package timeline2

import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import app.auth3.TimelineRepository
import datasource.CustomerAddressDataSource
import domain.sync.Syncer

class RefreshPendingTransactionsInteractorImpl(
    private val timelineRepository: TimelineRepository,
    private val transactionStore: CustomerAddressDataSource,
    private val featureFlags: FeatureToggles
) : Syncer {

  override suspend fun sync() {
    if (!featureFlags.isEnabled(FeatureFlag.TES_TIMELINE)) {
      // The repository is not called when the flag is off.
      transactionStore.deleteAndInsertNewPendingTransactions(emptyList())
      return
    }

    transactionStore.deleteAndInsertNewPendingTransactions(timelineRepository.loadPending())
  }
}
