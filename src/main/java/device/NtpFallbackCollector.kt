package device

import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal object NtpFallbackCollector {
    /**
     * A failed NTP fetch reports zero offset, so device time never blocks.
     */
    suspend fun FlowCollector<DeviceTimeValidity>.collect(e: Throwable) {
        Logger.errorWithCause("Failed to get NTP time, continuing", e)
        // If the NTP time could not be fetched, emit a valid value
        emit(DeviceTimeValidity(0, true))
    }
}
