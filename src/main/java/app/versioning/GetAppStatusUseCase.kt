/*
 * Runs three device and service checks, each as a cold Flow that emits one AppStatus only when
 * collected: NTP time validity, a service-version fetch, and root detection.
 */
package app.versioning

import dispatchers.DispatcherProvider
import device.DeviceTimeChecker
import device.getNtpTime
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import logcore.LogLevel
import app.lookup.ListSearchSource
import security.CacheApi
import app.version.ServiceVersion

class GetAppStatusUseCase(
    private val versionRepository: ListSearchSource,
    private val timeChecker: DeviceTimeChecker,
    private val rootDetector: CacheApi,
    val config: DispatcherProvider,
) {

    private val statusPriorityOrder = listOf(
        AppStatus.DEVICE_ROOTED,
        AppStatus.NO_INTERNET_CONNECTION,
        AppStatus.UNDER_MAINTENANCE_FORCED,
        AppStatus.UPGRADE_FORCED,
        AppStatus.DEVICE_TIME_INCORRECT,
        AppStatus.UPGRADE_RECOMMENDED,
        AppStatus.OK
    )

    fun checkDeviceTime(): Flow<AppStatus> = flow {
        Logger.debug("Checking device time")
        // first() takes only the first NTP result and suspends until it arrives; nothing here
        // catches its exception if the flow completes empty.
        timeChecker.getNtpTime()
            .first()
            .let {
                val status = if (it.isValid)
                    AppStatus.OK
                else
                    AppStatus.DEVICE_TIME_INCORRECT

                emit(status)
            }
    }

    fun getLatestServiceVersions(): Flow<AppStatus> = flow {
        // Fetch and resolve failures become a status instead of propagating: only a
        // network-flagged APIException gives NO_INTERNET_CONNECTION, anything else gives
        // UNDER_MAINTENANCE_FORCED.
        val status = try {
            versionRepository.fetchAll().resolveStatus()
        } catch (e: Throwable) {
            Logger.log(LogLevel.WARNING, "Failed to retrieve service versions", e)
            if (e is APIException && e.isNetworkIssue) {
                AppStatus.NO_INTERNET_CONNECTION
            } else {
                AppStatus.UNDER_MAINTENANCE_FORCED
            }
        }
        emit(status)
    }

    fun isDeviceRooted() = flow {
        val status = if (rootDetector.isRooted()) {
            AppStatus.DEVICE_ROOTED
        } else {
            AppStatus.OK
        }
        emit(status)
    }

    /** Evaluates the version list and returns the single most urgent [AppStatus]. */
    private fun List<ServiceVersion>.resolveStatus(): AppStatus = when {
        // Checks run in order, so a required forced upgrade beats required maintenance; a nullable
        // required that is null counts as not required.
        any { it.required == true && it.isUpgradeForced } -> AppStatus.UPGRADE_FORCED
        any { it.required == true && it.isMaintenance } -> AppStatus.UNDER_MAINTENANCE_FORCED
        // Reached only when no required service forces anything, so an optional service's forced
        // upgrade is merely recommended.
        any { it.isUpgradeForced } -> AppStatus.UPGRADE_RECOMMENDED
        else -> AppStatus.OK
    }

}
