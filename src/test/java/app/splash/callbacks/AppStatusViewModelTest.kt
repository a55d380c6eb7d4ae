/*
 * Checks the splash status by building the real GetAppStatusUseCase and AppStatusViewModel around
 * three fakes: the service version source, a clock with a chosen offset and a root check. The test
 * reads the first status the view model emits. Each case varies the inputs so the expected status
 * shows which result outranks which.
 */
package app.splash.callbacks

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import app.lookup.ListSearchSource
import app.session.ExpiryProvider
import app.version.ServiceVersion
import app.versioning.AppStatus
import app.versioning.GetAppStatusUseCase
import device.DeviceTimeChecker
import device.DeviceTimeRepository
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.CacheApi
import timing.TimeSource
import java.util.Date

/** The splash gate: three checks run together and the most severe status wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStatusViewModelTest {

    /**
     * Both methods call answer, so a throwing lambda makes the version lookup fail.
     */
    private class Versions(private val answer: () -> List<ServiceVersion>) : ListSearchSource {
        override suspend fun fetchAll(): List<ServiceVersion> = answer()
        override suspend fun lookup(str: String): ServiceVersion = answer().first()
    }

    /**
     * fetch emits the wall clock shifted by the offset; the test expects a two-day shift to count
     * as wrong device time and a zero shift as correct.
     */
    private class Clock(private val offsetMillis: Long) : TimeSource {
        override fun elapsedMillis() = offsetMillis
        override fun fetch() = flowOf(System.currentTimeMillis() + offsetMillis)
    }

    private val noTracking = object : AnalyticsTracker {
        override fun track(event: AnalyticsEvent2) = Unit
    }

    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    /**
     * Builds a fresh clock, use case and view model per call and blocks until appStatus emits its
     * first value.
     */
    private fun status(rooted: Boolean, offsetMillis: Long, versions: () -> List<ServiceVersion>): AppStatus {
        val clock = Clock(offsetMillis)
        val useCase = GetAppStatusUseCase(
            Versions(versions),
            DeviceTimeChecker(clock, noTracking),
            object : CacheApi { override fun isRooted() = rooted },
            dispatchers,
        )
        val viewModel = AppStatusViewModel(useCase, object : ExpiryProvider { override fun getExpiryDate() = Date() }, DeviceTimeRepository(clock), noTracking)
        return runBlocking { viewModel.appStatus.first() }
    }

    /**
     * One service entry whose last field carries the status under test.
     */
    private fun service(status: String) = listOf(ServiceVersion("core", true, 2, 0, status))

    @Test
    fun allChecksPassingLetsTheAppProceed() {
        assertEquals(AppStatus.OK, status(rooted = false, offsetMillis = 0) { service("OK") })
    }

    @Test
    fun theMostSevereCheckWins() {
        // 2 × 24 × 3600 × 1000 = 172,800,000 ms; the Long literal keeps the final product in Long.
        val twoDays = 2 * 24 * 3600 * 1000L
        // Read together: a rooted device outranks maintenance and a bad clock, maintenance and a
        // forced upgrade each outrank a bad clock, and a bad clock alone is still reported.
        assertEquals(AppStatus.DEVICE_ROOTED, status(rooted = true, offsetMillis = twoDays) { service("MAINTENANCE") })
        assertEquals(AppStatus.UNDER_MAINTENANCE_FORCED, status(rooted = false, offsetMillis = twoDays) { service("MAINTENANCE") })
        assertEquals(AppStatus.UPGRADE_FORCED, status(rooted = false, offsetMillis = twoDays) { service("UPGRADE_FORCED") })
        assertEquals(AppStatus.DEVICE_TIME_INCORRECT, status(rooted = false, offsetMillis = twoDays) { service("OK") })
    }

    @Test
    fun serviceCheckFailuresBlockTheApp() {
        // A no-connection APIException maps to NO_INTERNET_CONNECTION, while the other exception
        // tried here maps to forced maintenance.
        assertEquals(AppStatus.NO_INTERNET_CONNECTION, status(rooted = false, offsetMillis = 0) { throw APIException(ApiException.NoConnection.instance) })
        assertEquals(AppStatus.UNDER_MAINTENANCE_FORCED, status(rooted = false, offsetMillis = 0) { throw IllegalStateException("500") })
    }
}
