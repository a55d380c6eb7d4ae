/*
 * Takes the first time value from the checker's source within 200 ms and logs it. It then emits
 * the source's elapsedMillis, marked valid when its absolute value is at most DEFAULT_VALIDITY.
 */
package device

import jaja.co.uk.util.logging.Logger
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

internal object NtpTimeFlow {
    suspend fun FlowCollector<DeviceTimeValidity>.collect(checker: DeviceTimeChecker) {
        // If no value arrives within 200 ms, withTimeout throws TimeoutCancellationException out
        // of collect and nothing is emitted.
        val timeFromNtpServer = withTimeout(200L) {
            checker.source.fetch().first()
        }

        Logger.debug("Successfully got NTP time ${Date(timeFromNtpServer)}")

        val isValid = abs(checker.source.elapsedMillis()) <= DeviceTimeChecker.DEFAULT_VALIDITY
        emit(DeviceTimeValidity(checker.source.elapsedMillis(), isValid))
    }


}
