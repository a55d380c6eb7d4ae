package app.passcode

import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps customer settings values to their biometric enabled flag.
 */
internal class BiometricEnabledFlow(
    private val upstream: Flow<CustomerSettings.Values>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector runs its own upstream collection; values pass through unfiltered, repeats
        // included.
        upstream.collect { value -> collector.emit(value.biometricEnabled) }
    }
}
