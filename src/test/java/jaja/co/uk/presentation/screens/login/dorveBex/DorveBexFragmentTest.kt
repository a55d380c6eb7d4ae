/*
 * Starts the real application class against a local back end that starts once for the whole class.
 * The test launches DorveBexActivity, finds DorveBexFragment in its nav host and runs the top
 * bar's click action. It then checks that the next activity started is SplashActivity.
 */
package jaja.co.uk.presentation.screens.login.dorveBex

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.screens.splash.SplashActivity
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pending-agreement screen (L5): its log-out button ends the session and restarts the app at the splash gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class DorveBexFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Ten rounds of one looper second and 20 ms of real sleep, so work off the main thread can
     * finish between rounds.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(20)
    }

    @Test
    fun logOutRestartsTheAppAtTheSplashGate() {
        val activity = Robolectric.buildActivity(DorveBexActivity::class.java).setup().get()
        idle()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val screen = navHost.childFragmentManager.fragments.single() as DorveBexFragment
        // Clears launches made during set-up, so the next read sees only what the click starts.
        shadowOf(activity).clearNextStartedActivities()

        // The top bar's action is run directly, and !! fails the test if there is none.
        screen.getTopBarState()!!.onClick!!.run()
        idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once, before any test in the class and so before each test's application is
            // created.
            LocalBackend.startForApp()
        }
    }
}
