package app.splash.callbacks

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.StartupState
import device.DeviceTimeRepository
import analytics.AnalyticsEvent
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.session.ExpiryProvider
import app.versioning.AppStatus
import app.versioning.CheckDeviceTimeFlow
import app.versioning.GetAppStatusUseCase
import app.versioning.LatestServiceVersionsFlow
import app.versioning.RootedDeviceFlow
import kotlin.math.abs
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

internal class AppStatusViewModel(
    private val statusChecker: GetAppStatusUseCase,
    private val clock: ExpiryProvider,
    private val timeSource: DeviceTimeRepository,
    private val eventTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Indicates whether the service version should be checked or not.
     */
    private var shouldCheckService = true

    /**
     * Stores the last time the app started retrieving service versions from the backend.
     */
    private var lastServiceCheckMillis: Long = 0L

    /**
     * Emits once the app status is OK.
     */
    val appStatusIsOk: Flow<Unit> by lazy {
        // Each lazy flow builds its own cold status flow, but both share the check state.
        // Collecting one within 1000 ms of the other gets null.
        AppStatusIsOkFlow(
            source = AppStatusOkFlow(createAppStatusFlow())
        )
    }

    val appStatus: Flow<AppStatus> by lazy {
        createAppStatusFlow().filterNotNull()
    }

    /**
     * Fetches the status of the service; every emitted status also triggers tracking of the device time offset.
     */
    private fun createAppStatusFlow(): Flow<AppStatus?> =
        flow<AppStatus?> {
            // If a service check was started within the past second, skip checking device status again
            if (0 < lastServiceCheckMillis && clock.getExpiryDate().time - lastServiceCheckMillis < 1000L) {
                // Null is dropped by both public flows, so this collection ends with no visible
                // status.
                emit(null)
                Logger.debug("Skipping service check")
                return@flow
            }

            // Guard for no more service checks in this app session
            if (!shouldCheckService) {
                // Ends without emitting, so appStatusIsOk never fires on this collection.
                return@flow
            }

            // Time to retrieve service versions: grab the initial request time immediately...
            lastServiceCheckMillis = clock.getExpiryDate().time

            // Combine all the device status checks and take the first result
            val appStatus = combine(
                RootedDeviceFlow(statusChecker),
                LatestServiceVersionsFlow(statusChecker)
                    .flowOn(statusChecker.config.io()),
                CheckDeviceTimeFlow(statusChecker)
            ) { rootedStatus, versionStatus, deviceTimeStatus ->
                listOf(rootedStatus, versionStatus, deviceTimeStatus).reduce { acc, i ->
                    if (i.ordinal > acc.ordinal) {
                        // The highest ordinal wins, so AppStatus declaration order sets severity.
                        // Reordering the enum changes which check blocks the app.
                        i
                    } else {
                        acc
                    }
                }
            }
                .onEach { Logger.debug("AppStatus: $it") }
                .first()

            // Decide if you should no longer check device status again
            shouldCheckService = appStatus.let {
                // After OK or UPGRADE_RECOMMENDED, later collections emit nothing.
                it != AppStatus.UPGRADE_RECOMMENDED && it != AppStatus.OK
            }
            if (appStatus.let {
                    it == AppStatus.UNDER_MAINTENANCE_FORCED || it == AppStatus.DEVICE_TIME_INCORRECT
                }
            ) {
                StartupState.isRelaunchRequired = false
            }
            emit(appStatus)
        }
            .onEach {
                // Runs apart from the status emission, so tracking never delays it and ends when
                // the view model is cleared.
                viewModelScope.launch {
                    val offset = flowOf(timeSource.clock.elapsedMillis())
                        .catch {
                            Logger.warn("Failed to get cached device time offset")
                            emit(0L)
                        }
                        .first()
                    // Tracks only when the offset magnitude is from 1,000 to 86,400,000 ms
                    // inclusive. Division truncates toward zero: -1,500 ms is sent as -1.
                    if (abs(offset) in MIN_OFFSET_MILLIS..MAX_OFFSET_MILLIS) {
                        eventTracker.track(AnalyticsEvent("time-offset", mapOf("offset-seconds" to offset / 1000)))
                    }
                }
            }
            .catch { Logger.error("Failed to retrieve app status") }

    companion object {
        val MAX_OFFSET_MILLIS = 1.days.inWholeMilliseconds
        val MIN_OFFSET_MILLIS = 1.seconds.inWholeMilliseconds
    }
}
