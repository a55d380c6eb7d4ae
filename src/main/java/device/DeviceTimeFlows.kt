package device

import device.NtpFallbackCollector.collect
import device.NtpTimeFlow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * One reading of the device clock against NTP time; a failed reading counts as valid.
 */
fun DeviceTimeChecker.getNtpTime(): Flow<DeviceTimeValidity> =
    flow { collect(this@getNtpTime) }.catch { collect(it) }
