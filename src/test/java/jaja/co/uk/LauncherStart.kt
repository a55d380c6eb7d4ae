package jaja.co.uk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.messaging2.ActionMessageReceiver
import app.session.AuthRepository
import app.session.Initializer
import app.startup.StartupState
import com.google.android.gms.common.GoogleApiAvailabilityLight
import config.resetComposeDispatcher
import datasource.AuthorizationStore
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.security.Permission
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The program's start as a user makes it, in a new process: the launcher's splash gate, the lock
 * screen it opens and the screen it goes on to. The gate's checks call the back end on background
 * threads, so each step waits in real time.
 */
class LauncherStart(private val app: JajaApplication, private val backend: LocalBackend) {

    val customer = backend.state.customer

    /**
     * A new process: the startup library's and the process lifecycle's singletons, which outlive a
     * test's Application, as a process starts with them, then the manifest's startup provider
     * (Robolectric creates none), and Compose's main dispatcher freed of an earlier test's work. The local
     * broadcasts, which outlive a test's Application too, keep only this one's receiver: an earlier test's
     * receiver of pending actions would take this one's (the stored actions are the same) and hand it to nobody.
     */
    fun newProcess() {
        StartupState.isRelaunchRequired = true
        val broadcasts = LocalBroadcastManager.getInstance(app)
        val receivers = broadcasts.javaClass.getDeclaredField("mReceivers").apply { isAccessible = true }.get(broadcasts) as Map<*, *>
        receivers.keys.filterIsInstance<BroadcastReceiver>().filter { it !== GlobalContext.get().get<ActionMessageReceiver>() }.forEach(broadcasts::unregisterReceiver)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "jaja.asda.co.uk.androidx-startup")
        resetComposeDispatcher()
    }

    /** The process ends: its Application no longer hears the process lifecycle. */
    fun close() = ProcessLifecycleOwner.get().lifecycle.removeObserver(app.lifecycleObserver)

    /** The launcher's splash, on a device with current Play services, started with [launch] (the launcher's intent by default). */
    fun splash(launch: Intent? = null): SplashActivity {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            longVersionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
        })
        val intent = launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper in real time until [done], or [seconds] (far above what a busy machine needs) have passed. */
    fun idleUntil(seconds: Long = 120, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            if (done()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return false
    }

    /** The next screen [from] starts. */
    fun next(from: Activity): Intent {
        var started: Intent? = null
        if (!idleUntil { started = shadowOf(from).nextStartedActivity; started != null }) {
            throw AssertionError("${from.javaClass.simpleName} started nothing")
        }
        return started!!
    }

    /** The screen of [type] that [from] opened for an answer, given it by [user], its answer handed back. */
    fun <T : Activity> answer(from: Activity, type: Class<T>, user: (T) -> Unit) {
        var request: ShadowActivity.IntentForResult? = null
        val asked = idleUntil {
            request = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
            request != null
        }
        if (!asked) throw AssertionError("${from.javaClass.simpleName} opened no ${type.simpleName}")
        shadowOf(from).clearNextStartedActivities()
        val screen = Robolectric.buildActivity(type, request!!.intent).setup().get()
        user(screen)
        if (!idleUntil { screen.isFinishing }) throw AssertionError("${type.simpleName} did not finish")
        shadowOf(from).receiveResult(request!!.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Opens the lock screen [request] asks for and types [passcode] on its keys. */
    fun unlock(request: Intent, passcode: String?): AuthorizationActivity {
        assertEquals(AuthorizationActivity::class.java.name, request.component?.className)
        val lock = Robolectric.buildActivity(AuthorizationActivity::class.java, request).setup().get()
        if (passcode != null) {
            val keys = lock.findViewById<View>(R.id.vPasscode).buttons()
            passcode.forEach { digit -> keys.first { it.text == digit.toString() }.performClick() }
        }
        return lock
    }

    /** Opens the lock screen the splash asked for, lets it run, and hands its result back to the splash. */
    fun lockScreen(splash: SplashActivity, passcode: String? = null): AuthorizationActivity {
        val request = next(splash)
        val lock = unlock(request, passcode)
        if (idleUntil { lock.isFinishing }) shadowOf(splash).receiveResult(request, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        return lock
    }

    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    /** The customer logged in on an earlier run: the authorization and profile are stored. */
    fun storeSession() = runBlocking {
        val koin = GlobalContext.get()
        val authorization = koin.get<AuthRepository>().login(customer.phoneNumber, customer.passcode)
        authorization.phoneVerificationCompleted = true
        koin.get<AuthorizationStore>().save(authorization)
        koin.get<Initializer>().initialize()
    }

    /** A stored session, the launcher (or [launch]), the right passcode on the lock screen: the main screen it opens. */
    fun mainScreen(launch: Intent? = null): MainActivity {
        storeSession()
        val splash = splash(launch)
        // The gate's first request comes before its start-up work and passes; the unlock is the second.
        assertEquals(true, lockScreen(splash).isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lockScreen(splash, customer.passcode)).resultCode)
        val main = next(splash)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }
}

/**
 * Notes the host of every connection, name look-up and datagram of the process (the JVM's one hook
 * that OkHttp, HttpURLConnection and the NTP client's UDP socket all pass) and allows everything.
 */
object Network : SecurityManager() {
    val destinations = ConcurrentLinkedQueue<String>()

    override fun checkConnect(host: String, port: Int) { destinations.add(host) }

    override fun checkConnect(host: String, port: Int, context: Any?) { destinations.add(host) }

    override fun checkPermission(perm: Permission) {}

    override fun checkPermission(perm: Permission, context: Any?) {}

    /** The hosts other than the local back end reached since the last call. */
    fun elsewhere() = destinations.filter { it != "127.0.0.1" }.also { destinations.clear() }
}
