package dorrerio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The state of every [FeatureFlag], refreshed from the remote flags and the licences. */
interface FeatureToggles {
    fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus>

    suspend fun refresh()

    operator fun get(feature: FeatureFlag): StateFlow<ChatStatus> = getFeatureState(feature)

    /** True only while the feature's current state is ENABLED (UNKNOWN counts as off). */
    fun isEnabled(feature: FeatureFlag): Boolean = getFeatureState(feature).value == ChatStatus.ENABLED

    /** Emits whether the feature is ENABLED once its state is known (not while UNKNOWN), again on every change. */
    fun observe(feature: FeatureFlag): Flow<Boolean> =
        getFeatureState(feature).filter { it != ChatStatus.UNKNOWN }.map { it == ChatStatus.ENABLED }
}
