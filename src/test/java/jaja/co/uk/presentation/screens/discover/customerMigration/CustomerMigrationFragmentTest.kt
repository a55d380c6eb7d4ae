/*
 * Drives Discover through a log-in whose result leads to the migration screen, then drives that
 * screen's web page to completion. The test taps the additional cardholder's log-in, takes the
 * log-in activity started for a result, feeds a result back to Discover, and reads the activity
 * Discover starts next. That intent builds the migration activity; the test checks the URL its web
 * view loaded and sends the completion event through its JavaScript bridge. The local back end is
 * started once for the class.
 */
package jaja.co.uk.presentation.screens.discover.customerMigration

import android.os.Looper
import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.common.widgets.CommonWebView
import jaja.co.uk.presentation.screens.discover.DiscoverActivity
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A log-in that answers "migrate" opens the migration page from Discover; the page's completion opens the chat log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class CustomerMigrationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun migrationFromDiscoverEndsInTheChatLogin() {
        val discover = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        discover.findViewById<View>(R.id.btnAdditionalBelroDor).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The log-in is started for a result, so the test completes it itself by handing a result
        // back with the same intent.
        val login = shadowOf(discover).nextStartedActivityForResult
        shadowOf(discover).receiveResult(login.intent, 124, null)
        // Idling lets Discover act on the result before its next started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(discover).nextStartedActivity
        assertEquals(CustomerMigrationActivity::class.java.name, started.component!!.className)

        // Building from the intent Discover started carries over any extras it set for the
        // migration screen.
        val migration = Robolectric.buildActivity(CustomerMigrationActivity::class.java, started).setup().get()
        val page = migration.findViewById<CommonWebView>(R.id.wView)
        assertEquals("https://migration.example/", shadowOf(page).lastLoadedUrl)
        (shadowOf(page).getJavascriptInterface("mobile") as CommonWebView.JsBridge).onEvent("migrationCompleted")
        assertEquals(ExtendedLoginChatActivity::class.java.name, shadowOf(migration).nextStartedActivity.component!!.className)
        // On completion the migration screen both opens the chat log-in and finishes itself.
        assertTrue(migration.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
