/*
 * Starts the process under Robolectric with JajaApplication as its Application and checks what
 * that start leaves in place: Koin running, a ConnectivityReceiver registered, and a screen-off
 * broadcast setting the AuthorizationTracker's session state to true.
 */
package jaja.co.uk

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.authorization.AuthorizationTracker
import app.network.ConnectivityReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The process start: Koin with the Application's module list, the receivers, the screen-off lock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class JajaApplicationTest {

    @After
    fun tearDown() {
        // Koin's global context outlives the Application, so stopping it here lets the next test's
        // Application start Koin again.
        stopKoin()
    }

    @Test
    fun startsKoinRegistersItsReceiversAndLocksOnScreenOff() {
        val app = ApplicationProvider.getApplicationContext<JajaApplication>()
        val koin = GlobalContext.get()
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ConnectivityReceiver })

        val tracker = koin.get<AuthorizationTracker>()
        tracker.startObserving()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The broadcast is delivered on the main looper, and idling the looper runs that delivery
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, tracker.sessionState().value)
    }
}
