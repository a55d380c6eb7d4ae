package jaja.co.uk

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.discover.DiscoverActivity
import jaja.co.uk.presentation.screens.googlepay.GooglePayActivity
import jaja.co.uk.presentation.screens.verification.ui.IdvActivity
import jaja.co.uk.presentation.screens.splash.maintenance.MaintenanceActivity
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.ForkJoinPool

/**
 * The program's start from the launcher's splash gate, with the local back end: each path the gate takes,
 * and on each the process (its SDKs included) reaches no host but the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<JajaApplication>()
    private val start = LauncherStart(app, backend)

    @Before
    fun newProcess() = start.newProcess()

    @After
    fun tearDown() {
        start.close()
        stopKoin()
        backend.state.serviceVersions["timeline"]?.status = "OK"
        assertEquals(emptyList<String>(), Network.elsewhere())
    }

    @Test
    fun aFreshInstallGoesFromTheSplashToDiscover() {
        val splash = start.splash()
        assertEquals(true, start.lockScreen(splash).isFinishing)
        assertEquals(DiscoverActivity::class.java.name, start.next(splash).component?.className)
    }

    @Test
    fun aStoredSessionOpensTheLockScreenAndTheRightPasscodeTheMainScreenWithItsTabs() {
        val shell = start.mainScreen()
        listOf(R.id.home_graph, R.id.card_graph, R.id.more_graph).forEach { assertNotNull(shell.findNavigationItem(it)) }
    }

    @Test
    fun aWrongPasscodeIsRefused() {
        start.storeSession()
        val splash = start.splash()
        start.lockScreen(splash)
        val lock = start.lockScreen(splash, start.customer.passcode.reversed())
        assertEquals(false, lock.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun theBackEndReportingMaintenanceOpensTheMaintenanceScreen() {
        backend.state.serviceVersions["timeline"]!!.status = "MAINTENANCE"
        val maintenance = start.next(start.splash())
        assertEquals(MaintenanceActivity::class.java.name, maintenance.component?.className)
        assertEquals(MaintenanceActivity.EntryPoint.REQUIRED_SERVICE_UNAVAILABLE, maintenance.getSerializableExtra("entryPoint"))

        // The screen shows the message; back on screen once the service is back, it closes.
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, maintenance).setup()
        assertNotNull(screen.get().window.decorView.findViewWithText(app.getString(R.string.splash_under_maintenance_message)))
        backend.state.serviceVersions["timeline"]!!.status = "OK"
        Thread.sleep(1_100)
        screen.pause().resume()
        assertEquals(true, start.idleUntil(10) { screen.get().isFinishing })
    }

    /** With [flags] on, the main screen the right passcode opens starts [prompt]. */
    private fun unlockPrompts(prompt: Class<*>, vararg flags: String) {
        flags.forEach { backend.state.featureToggles[it] = true }
        try {
            val main = start.mainScreen()
            generateSequence { start.next(main) }.first { it.component?.className == prompt.name }
        } finally {
            flags.forEach { backend.state.featureToggles[it] = false }
        }
    }

    /** A customer not verified, with ID&V and Google Pay on and the card not in the wallet, is asked to verify after unlock. */
    @Test
    fun aCustomerNotVerifiedIsAskedToVerifyAfterUnlock() = unlockPrompts(IdvActivity::class.java, "idandv.ui", "googlepay.provisioning.ui")

    /** With Google Pay on and the card not in the wallet, the unlock offers to add it. */
    @Test
    fun googlePayIsOfferedAfterUnlock() = unlockPrompts(GooglePayActivity::class.java, "googlepay.provisioning.ui")

    private fun View.findViewWithText(text: String): View? = when {
        this is android.widget.TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }

    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = LocalBackend.startForApp()
            ForkJoinPool.commonPool() // its workers are made as in every other test, before the hook below
            System.setSecurityManager(Network)
        }

        @JvmStatic
        @AfterClass
        fun stopRecording() = System.setSecurityManager(null)
    }
}

