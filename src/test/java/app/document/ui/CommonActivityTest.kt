package app.document.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.content.IntentFilter
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.actions4.ActionResolver
import app.data.store.GsonNotificationParser
import app.messaging2.ActionMessageReceiver
import com.google.gson.Gson
import config.BackendClients
import datasource.AuthorizationStore
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import kotlinx.coroutines.runBlocking
import localbackend.PendingAuthorisation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The pending-authorisation check every screen runs when the app asks for it (back to the foreground, a push). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        // The process lifecycle outlives the test: leave the app in the background.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        stopKoin()
        clients.close()
    }

    /** A card payment waiting at the back end: the screen on top opens the lock screen to authorise it. */
    @Test
    fun aPendingPaymentOpensTheLockScreenToAuthoriseIt() {
        clients.startLoggedIn("common-activity.realm")
        clients.backend.state.customer.pendingAuthorisations += PendingAuthorisation("T-1", "Book Shop", 12.0)
        val screen = Robolectric.buildActivity(SmartSearchActivity::class.java).setup().get()

        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .sendBroadcast(Intent("check_new_authorization"))
        var started: Intent? = null
        clients.idleUntil {
            started = started ?: generateSequence { shadowOf(screen).nextStartedActivity }
                .firstOrNull { it.component?.className == AuthorizationActivity::class.java.name }
            started != null
        }

        assertEquals(AuthorizationActivity.Source.AUTHORIZATION, started!!.getSerializableExtra("source"))
    }

    /** Nothing waiting: the check finds no payment and the screen stays as it is. */
    @Test
    fun withNothingPendingTheScreenStays() {
        clients.startLoggedIn("common-activity-none.realm")
        val screen = Robolectric.buildActivity(SmartSearchActivity::class.java).setup().get()

        var checks = 0
        screen.refreshViewModel.pendingDetails.observeForever { checks++ }
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .sendBroadcast(Intent("check_new_authorization"))
        clients.idleUntil { checks > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), AuthorizationActivity::class.java.name in started)
        assertFalse(screen.isFinishing)
    }

    /** A one-time code pushed while a screen is open: the screen shows it in the OTP dialog, and no notification is built. */
    @Test
    fun otpPushWhileAScreenIsOpenShowsItsCode() {
        clients.startLoggedIn("common-activity-otp.realm")
        // As the log-in's last step leaves it: the phone check done.
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!.copy(phoneVerificationCompleted = true))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As JajaApplication.onCreate registers the app's pending-actions receiver.
        LocalBroadcastManager.getInstance(app).registerReceiver(GlobalContext.get().get<ActionMessageReceiver>(), IntentFilter("check_pending_actions"))
        val screen = Robolectric.buildActivity(SmartSearchActivity::class.java).setup().get()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val push = GsonNotificationParser(Gson()).createStoreFromMap(mapOf("actionType" to "USER_OTP_CODE", "body" to "Your code is 482913", "code" to "482913"))!!

        val shown = runBlocking { ActionResolver().createSession(push.label)!!.handle(push) }
        clients.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertNull(shown)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("482913", dialog.findViewById<TextView>(R.id.tvOtp).text.toString())
        assertEquals(screen.getString(R.string.otp_received_body), dialog.findViewById<TextView>(R.id.tvBody).text.toString())
    }
}
