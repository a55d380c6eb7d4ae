package app.document.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import config.BackendClients
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import localbackend.PendingAuthorisation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The pending-authorisation check every screen runs when the app asks for it (back to the foreground, a push). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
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
}
