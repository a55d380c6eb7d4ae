package jaja.co.uk

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Initializer
import app.startup.StartupState
import com.google.android.gms.common.GoogleApiAvailabilityLight
import datasource.AuthorizationStore
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.discover.DiscoverActivity
import jaja.co.uk.presentation.screens.googlepay.GooglePayActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.verification.ui.IdvActivity
import jaja.co.uk.presentation.screens.splash.maintenance.MaintenanceActivity
import kotlinx.coroutines.runBlocking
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Permission
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ForkJoinPool

/**
 * The program's start from the launcher's splash gate, with the local back end: each path the gate takes,
 * and on each the process (its SDKs included) reaches no host but the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<JajaApplication>()
    private val customer = backend.state.customer

    /** Each test stands for a new process: the splash's start-up work is still to do. */
    @Before
    fun newProcess() {
        StartupState.isRelaunchRequired = true
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.state.serviceVersions["timeline"]?.status = "OK"
        val elsewhere = Network.destinations.filter { it != "127.0.0.1" }.also { Network.destinations.clear() }
        assertEquals(emptyList<String>(), elsewhere)
    }

    /** The launcher's splash, on a device with current Play services. */
    private fun splash(): SplashActivity {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            longVersionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
        })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /** The next screen [from] starts; the gate's checks call the back end on background threads, so wait in real time. */
    private fun next(from: Activity): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    /** Opens the lock screen the splash asked for, lets it run, and hands its result back to the splash. */
    private fun lockScreen(splash: SplashActivity, passcode: String? = null): AuthorizationActivity {
        val request = next(splash)
        assertEquals(AuthorizationActivity::class.java.name, request.component?.className)
        val lock = Robolectric.buildActivity(AuthorizationActivity::class.java, request).setup().get()
        if (passcode != null) {
            val keys = lock.findViewById<View>(R.id.vPasscode).buttons()
            passcode.forEach { digit -> keys.first { it.text == digit.toString() }.performClick() }
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!lock.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        if (lock.isFinishing) shadowOf(splash).receiveResult(request, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        return lock
    }

    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    /** The customer logged in on an earlier run: the authorization and profile are stored. */
    private fun storeSession() = runBlocking {
        val koin = GlobalContext.get()
        val authorization = koin.get<AuthRepository>().login(customer.phoneNumber, customer.passcode)
        authorization.phoneVerificationCompleted = true
        koin.get<AuthorizationStore>().save(authorization)
        koin.get<Initializer>().initialize()
    }

    @Test
    fun aFreshInstallGoesFromTheSplashToDiscover() {
        val splash = splash()
        assertEquals(true, lockScreen(splash).isFinishing)
        assertEquals(DiscoverActivity::class.java.name, next(splash).component?.className)
    }

    @Test
    fun aStoredSessionOpensTheLockScreenAndTheRightPasscodeTheMainScreenWithItsTabs() {
        storeSession()
        val splash = splash()
        // The gate's first request comes before its start-up work and passes; the unlock is the second.
        assertEquals(true, lockScreen(splash).isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lockScreen(splash, customer.passcode)).resultCode)
        val main = next(splash)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val shell = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        listOf(R.id.home_graph, R.id.card_graph, R.id.more_graph).forEach { assertNotNull(shell.findNavigationItem(it)) }
    }

    @Test
    fun aWrongPasscodeIsRefused() {
        storeSession()
        val splash = splash()
        lockScreen(splash)
        val lock = lockScreen(splash, customer.passcode.reversed())
        assertEquals(false, lock.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun theBackEndReportingMaintenanceOpensTheMaintenanceScreen() {
        backend.state.serviceVersions["timeline"]!!.status = "MAINTENANCE"
        val maintenance = next(splash())
        assertEquals(MaintenanceActivity::class.java.name, maintenance.component?.className)
        assertEquals(MaintenanceActivity.EntryPoint.REQUIRED_SERVICE_UNAVAILABLE, maintenance.getSerializableExtra("entryPoint"))

        // The screen shows the message; back on screen once the service is back, it closes.
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, maintenance).setup()
        assertNotNull(screen.get().window.decorView.findViewWithText(app.getString(R.string.splash_under_maintenance_message)))
        backend.state.serviceVersions["timeline"]!!.status = "OK"
        Thread.sleep(1_100)
        screen.pause().resume()
        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.get().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(true, screen.get().isFinishing)
    }

    /** With [flags] on, the main screen the right passcode opens starts [prompt]. */
    private fun unlockPrompts(prompt: Class<*>, vararg flags: String) {
        flags.forEach { backend.state.featureToggles[it] = true }
        try {
            storeSession()
            val splash = splash()
            lockScreen(splash)
            lockScreen(splash, customer.passcode)
            val main = Robolectric.buildActivity(MainActivity::class.java, next(splash)).setup().get()
            generateSequence { next(main) }.first { it.component?.className == prompt.name }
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

/**
 * Notes the host of every connection, name look-up and datagram of the process (the JVM's one hook
 * that OkHttp, HttpURLConnection and the NTP client's UDP socket all pass) and allows everything.
 */
private object Network : SecurityManager() {
    val destinations = ConcurrentLinkedQueue<String>()

    override fun checkConnect(host: String, port: Int) { destinations.add(host) }

    override fun checkConnect(host: String, port: Int, context: Any?) { destinations.add(host) }

    override fun checkPermission(perm: Permission) {}

    override fun checkPermission(perm: Permission, context: Any?) {}
}
