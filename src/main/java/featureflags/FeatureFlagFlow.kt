/*
 * Exposes a StateFlow of chat statuses as a Flow of booleans that is true only for ENABLED.
 * Because a StateFlow never completes, collect suspends until the collecting coroutine is
 * cancelled.
 */
package featureflags

import dorrerio.ChatStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class FeatureFlagFlow(
    private val flow: StateFlow<ChatStatus>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      flow.collect(FeatureFlagCollector(collector))
    }

    // Maps every status emitted upstream to whether the feature flag is enabled.
    private class FeatureFlagCollector<T>(
      private val collector: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
          // The cast holds because this collector is fed only from the ChatStatus state flow.
          collector.emit(value as ChatStatus == ChatStatus.ENABLED)
        }
      }
}
