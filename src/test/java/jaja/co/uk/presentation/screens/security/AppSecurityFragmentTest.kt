/*
 * Hosts the app security navigation graph in a bare activity under the real application class,
 * with the local back end started once for the whole class. The biometric setting is read straight
 * from the CustomerSettingsRepository in Koin: it must be false before the switch is clicked and
 * true after.
 */
package jaja.co.uk.presentation.screens.security

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import app.customer.CustomerSettingsRepository
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app security settings (S1), from their graph: the biometric switch saves the customer's setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class AppSecurityFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Ten rounds, each advancing the main looper clock by one second and sleeping 20 ms of real
     * time so work on other threads can post back, about ten simulated seconds in all.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(20)
    }

    @Test
    fun biometricSwitchIsSavedInTheSettings() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        // The graph is set only after commitNow, once the NavHostFragment is attached and its
        // controller exists.
        navHost.navController.setGraph(R.navigation.app_security_graph)
        idle()
        val settings = GlobalContext.get().get<CustomerSettingsRepository>()
        // The setting must start false, so the test relies on fresh storage for the customer.
        assertFalse(runBlocking { settings.getSettingsStore().first() }.biometricEnabled)

        // The switch is looked up from the activity, which finds it inside the graph's start
        // screen.
        host.findViewById<SwitchCompat>(R.id.swFingerprint).performClick()
        idle()

        assertTrue(runBlocking { settings.getSettingsStore().first() }.biometricEnabled)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once before any test in the class, not before each one.
            LocalBackend.startForApp()
        }
    }
}
