/*
 * Opens the enable-biometrics prompt directly, taps its button by label, and checks two things:
 * the choice lands in the customer settings store, and the activity finishes with RESULT_OK. The
 * setting is written on the IO dispatcher, so the test mixes real sleeps with main-looper idling
 * until the activity finishes or ten seconds pass. It then reads the stored settings through Koin.
 * The local back end is started once for the class.
 */
package jaja.co.uk.presentation.screens.splash.enableBiometrics

import android.app.Activity
import android.os.Looper
import android.view.View
import app.customer.CustomerSettingsRepository
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The biometrics prompt the splash opens after the unlock: turning biometrics on is stored, and the prompt closes with OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class EnableBiometricsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun turningBiometricsOnIsStoredAndThePromptCloses() {
        val activity = Robolectric.buildActivity(EnableBiometricsActivity::class.java).setup().get()
        // Advances the clock past the click debounce so the tap below counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tapText(activity.getString(R.string.enable_biometrics_button))
        // The choice is stored on the IO dispatcher before the prompt closes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            // A real sleep gives the background thread time to run, because idling the paused main
            // looper does not advance other threads.
            Thread.sleep(50)
            // Then runs any main-thread work the background write has queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        // first() takes the current value of the settings flow, read from the repository in the
        // Koin context the application set up.
        val settings = runBlocking { GlobalContext.get().get<CustomerSettingsRepository>().settingsStore.first() }
        assertEquals(true, settings.biometricEnabled)
        // Both flags must be set, so the prompt counts as shown as well as accepted.
        assertEquals(true, settings.enableBiometricShown)
        assertEquals(true, activity.isFinishing)
        // The prompt must report RESULT_OK to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
