package jaja.co.uk

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Initializer
import app.startup.StartupState
import com.google.android.gms.common.GoogleApiAvailabilityLight
import datasource.AuthorizationStore
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.common.widgets.passcode.type
import jaja.co.uk.presentation.screens.discover.DiscoverActivity
import jaja.co.uk.presentation.screens.login.dorveBex.DorveBexActivity
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.login.sso.SSOLoginActivity
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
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
        backend.state.featureToggles["sso.disabled.ui"] = false
        customer.agreementStatus = "O"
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

    /** Lets the screens run in real time (the back end answers on its own threads) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the screen did not get there")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** A shown control tapped as a user taps it (past the click debounce). */
    private fun tap(view: View) {
        assertEquals(true, view.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Discover on a fresh install, from the launcher. */
    private fun discover(): DiscoverActivity {
        val splash = splash()
        lockScreen(splash)
        return Robolectric.buildActivity(DiscoverActivity::class.java, next(splash)).setup().get()
    }

    /**
     * The log-in chat from Discover's log-in: the phone number as a user types it, the passcode button and
     * screen, then the code [code] makes of the printed SMS code. Gives the chat's activity.
     */
    private fun logInByChat(code: (String) -> String): ExtendedLoginChatActivity {
        backend.state.featureToggles["sso.disabled.ui"] = true
        val discover = discover()
        tap(discover.window.decorView.findViewWithText("Log in")!!)
        val chat = Robolectric.buildActivity(ExtendedLoginChatActivity::class.java, next(discover)).setup().get()
        val root = chat.window.decorView
        waitFor { root.findViewById<View>(R.id.etPhoneNumber)?.isShown == true }
        root.findViewById<EditText>(R.id.etPhoneNumber).setText("07700 900123")
        tap(root.findViewById(R.id.btnProceed))
        waitFor { root.findViewWithText(app.getString(R.string.enter_passcode_btn))?.isShown == true }
        // The button group that shows the label; its primary button takes the tap.
        var buttons = root.findViewWithText(app.getString(R.string.enter_passcode_btn))!!
        while (buttons.findViewById<View>(R.id.btnGeneralPrimary) == null) buttons = buttons.parent as View
        tap(buttons.findViewById(R.id.btnGeneralPrimary))
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            found = generateSequence { shadowOf(chat).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PasscodeLoginActivity::class.java.name }
            found != null
        }
        val request = found!!
        shadowOf(chat).clearNextStartedActivities()
        val passcode = Robolectric.buildActivity(PasscodeLoginActivity::class.java, request.intent).setup().get()
        passcode.binding.vPasscode.type(customer.passcode)
        waitFor { passcode.isFinishing }
        shadowOf(chat).receiveResult(request.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)
        waitFor { root.findViewById<View>(R.id.etPin)?.isShown == true }
        val pin = root.findViewById<EditText>(R.id.etPin)
        pin.setText(code(backend.state.lastChallenge(customer.phoneNumber)!!.code))
        tap((pin.parent as View).findViewById(R.id.btnProceed))
        return chat
    }

    /** The screen [from] goes on to, once it starts one. */
    private fun nextScreen(from: Activity): String? {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.component?.className
    }

    @Test
    fun theLogInChatFromDiscoverEndsInTheMainScreen() {
        val chat = logInByChat { it }
        assertEquals(MainActivity::class.java.name, nextScreen(chat))
    }

    @Test
    fun aWrongSmsCodeShowsTheWrongCodeMessage() {
        val chat = logInByChat { if (it == "000000") "111111" else "000000" }
        // The chat's list places only the rows that fit: it is given room for all of them.
        val rows = chat.findViewById<View>(R.id.rvChat)
        waitFor {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 20000)
            rows.findViewWithText(app.getString(R.string.invalid_otp)) != null
        }
        assertNull(shadowOf(chat).nextStartedActivity)
    }

    @Test
    fun aPendingAgreementEndsTheLogInAtTheAgreementScreen() {
        customer.agreementStatus = "P"
        assertEquals(DorveBexActivity::class.java.name, nextScreen(logInByChat { it }))
    }

    @Test
    fun theSsoRedirectWithACodeOpensTheSsoChat() {
        val discover = discover()
        tap(discover.window.decorView.findViewWithText("Log in")!!)
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, next(discover)).setup().get()
        val web = sso.findViewById<android.webkit.WebView>(R.id.webView)
        // The partner's sign-in page redirects to the app's address with its code.
        shadowOf(web).webViewClient.onPageFinished(web, "https://app.example/card/apps-post-login?code=partner-code-1")
        waitFor { shadowOf(sso).peekNextStartedActivity() != null }
        val chat = shadowOf(sso).nextStartedActivity
        assertEquals(SSOChatLoginActivity::class.java.name, chat.component?.className)
        assertEquals(customer.phoneNumber, chat.getStringExtra("phone_number"))
    }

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
