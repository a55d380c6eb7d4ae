package device

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import ntp.NtpApiImpl
import org.apache.commons.net.ntp.NTPUDPClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import time.Clock
import java.util.concurrent.TimeUnit

/** The device-time check asks the NTP server (the local back end's responder) for the time. */
class DeviceTimeCheckerTest {
    private val backend = LocalBackend.startForApp()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("jaja.backend")
    }

    @Test
    fun deviceClockTwoDaysBehindTheServerIsNotValid() = runBlocking {
        backend.state.clockOffsetMillis = TimeUnit.DAYS.toMillis(2)
        val checker = DeviceTimeChecker(NtpApiImpl(NTPUDPClient().apply { version = 3; defaultTimeout = 5_000 }, Clock()), object : analytics.AnalyticsTracker {
            override fun track(event: analytics.AnalyticsEvent2) = Unit
        })

        checker.getNtpTime().first() // loads the NTP client's classes: the check allows a reading 200 ms
        val validity = checker.getNtpTime().first()

        assertFalse(validity.isValid)
        assertTrue(Math.abs(validity.offsetMillis - TimeUnit.DAYS.toMillis(2)) < 5_000)
    }
}
