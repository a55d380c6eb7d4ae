/*
 * Checks how SplashActivity reacts to each blocking AppStatus by pushing the status straight into
 * its event collector. splashAfter runs the activity only through create, emits one status, and
 * returns the activity together with any intent Robolectric recorded as started. Each case can
 * then check both the target screen and whether the splash is finishing. The local back end is
 * started once for the class, and Koin is stopped after each test.
 */
package jaja.co.uk.presentation.screens.splash

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.splash.callbacks.ObserveViewModelLambda
import app.versioning.AppStatus
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.NoInternetActivity
import jaja.co.uk.presentation.screens.splash.maintenance.MaintenanceActivity
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.BeforeClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash gate: each blocking status opens its screen (the no-internet screen shows its title and message) or dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jaja.co.uk.JajaApplication::class)
class SplashStatusScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    companion object {
        /** The gate's own checks reach the local back end and pass, so only the emitted status acts. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // @JvmStatic on the companion function gives JUnit the static method that @BeforeClass
            // requires, so the back end starts once for all tests.
            LocalBackend.startForApp()
        }
    }

    private fun splashAfter(status: AppStatus): Pair<SplashActivity, Intent?> {
        // Only create() runs, not setup(), so the status is handled before the activity is started
        // or resumed.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // emit suspends, so runBlocking waits until the collector has handled the status before
        // the started intent is read.
        runBlocking { ObserveViewModelLambda.ViewModelEventCollector(activity).emit(status) }
        // The intent is null when the status started no activity, as in the rooted-device case.
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun blockingStatusesOpenTheirScreens() {
        val (_, noInternet) = splashAfter(AppStatus.NO_INTERNET_CONNECTION)
        assertEquals(NoInternetActivity::class.java.name, noInternet?.component?.className)
        val screen = Robolectric.buildActivity(NoInternetActivity::class.java, noInternet).setup().get()
        // Collects the text of every shown TextView, depth first, so the list follows the layout
        // order. Hidden views and non-text views add nothing.
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
        // The expected list is exactly the title followed by the message, so any other visible
        // text on the screen, or the two in the other order, fails the test.
        assertEquals(listOf(R.string.no_internet_title, R.string.no_internet_message).map(screen::getString), texts(screen.findViewById(android.R.id.content)))

        // Maintenance: AppStartTest, from the back end's answer.
        val (deviceTimeSplash, deviceTime) = splashAfter(AppStatus.DEVICE_TIME_INCORRECT)
        // The device-time status reuses the maintenance screen. The serialized entryPoint extra
        // tells it which case to show, and the splash must be finishing afterwards.
        assertEquals(MaintenanceActivity::class.java.name, deviceTime?.component?.className)
        assertEquals(MaintenanceActivity.EntryPoint.DEVICE_TIME_INCORRECT, deviceTime?.getSerializableExtra("entryPoint"))
        assertEquals(true, deviceTimeSplash.isFinishing)
    }

    @Test
    fun aRootedDeviceGetsADialogThatOnlyClosesTheApp() {
        val (splash, next) = splashAfter(AppStatus.DEVICE_ROOTED)
        // For a rooted device no screen is started. Only the dialog appears.
        assertEquals(null, next)
        // The cast fails unless the latest dialog is an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertNotNull(dialog)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the positive button's click handler before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, splash.isFinishing)
    }
}
