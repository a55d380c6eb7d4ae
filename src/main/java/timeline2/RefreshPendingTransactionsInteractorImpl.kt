package timeline2

import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import app.auth3.TimelineRepository
import store.CustomerAddressDataSource
import domain.sync.Syncer
import util.ModuleFactory

class RefreshPendingTransactionsInteractorImpl(
    private val timelineRepository: TimelineRepository,
    private val transactionStore: CustomerAddressDataSource,
    private val featureFlags: FeatureToggles
) : Syncer {

  override suspend fun refresh() {
    // With the flag off, stored pending transactions are emptied rather than left as they were.
    if (!ModuleFactory.isEnabled(featureFlags[FeatureFlag.TES_TIMELINE])) {
      transactionStore.replacePending(emptyList())
      return
    }

    // The fetched list replaces all pending entries.
    transactionStore.replacePending(timelineRepository.fetchPending())
  }
}
