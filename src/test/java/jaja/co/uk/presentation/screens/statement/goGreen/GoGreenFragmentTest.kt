/*
 * Puts an agreement parameter named goGreenParam, set to ON, on the back end's customer before
 * logging in, so the statement history shows its go-green banner. The test taps the banner,
 * replays the recorded intent into GoGreenActivity, and taps its action button by label. It then
 * waits until the back end has changed that same parameter object to OFF.
 */
package jaja.co.uk.presentation.screens.statement.goGreen

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.statement.StatementsHistoryActivity
import localbackend.AgreementParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Go green from the statement history's banner: its button turns the back end's paper statements off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoGreenFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun goGreenFromTheStatementHistoryTurnsPaperStatementsOff() {
        // The parameter object is kept so the test can watch the back end change its value in
        // place.
        val paper = AgreementParam(699, "statement", "goGreenParam", "ON")
        // Added before startLoggedIn so the app sees the parameter on its first load.
        clients.backend.state.customer.agreementParams += paper
        clients.startLoggedIn("go-green-test.realm")
        val history = Robolectric.buildActivity(StatementsHistoryActivity::class.java).setup().get()
        val banner = history.findViewById<View>(R.id.goGreen)
        // The banner appears only after the parameter has been loaded, so the test waits for it
        // before tapping.
        clients.idleUntil { banner.visibility == View.VISIBLE }

        // Past the click debounce interval (the device clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        banner.performClick()
        // The banner's tap is recorded on the application's shadow, not started.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(GoGreenActivity::class.java.name, started.component!!.className)
        val goGreen = Robolectric.buildActivity(GoGreenActivity::class.java, started).setup().get()
        // Advances past the click debounce again, now on the new activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // tapText acts on the action button itself, looking up the expected label.
        goGreen.findViewById<View>(R.id.btnGeneralAction).tapText(goGreen.getString(R.string.go_green_button))

        // The test ends once the back end's copy of the parameter reads OFF.
        clients.idleUntil { paper.paramValue == "OFF" }
    }
}
