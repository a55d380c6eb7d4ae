/*
 * Follows the terms link from the cashback navigation graph to RewardsTermsAndConditionsActivity
 * and checks that its document fragment downloads a file containing the rewards terms. The test
 * captures the intent from the click and launches the terms activity from it by hand. It then
 * waits on the document view model's state until it reaches Result.Success, and reads the
 * downloaded file's bytes. No Koin graph is built here; tearDown still stops Koin after
 * startLoggedIn.
 */
package jaja.co.uk.presentation.screens.cashback.rewards

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.payment.Document
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.PublicDocumentFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result

/** The cashback tab's terms open the rewards terms, downloaded from the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsTermsAndConditionsActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theTabsTermsOpenTheRewardsTermsDocument() {
        // startLoggedIn takes the named realm file, unlike the logIn call used in the cashback
        // tests.
        clients.startLoggedIn("rewards-terms-test.realm")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The cashback navigation graph's start destination provides the clTerms view that is
        // clicked below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NavHostFragment.create(R.navigation.cashback_graph)).commitNow()
        // Past the click debounce interval (the device clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.findViewById<android.view.View>(R.id.clTerms).performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept in
        // started once it appears.
        clients.idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(RewardsTermsAndConditionsActivity::class.java.name, started!!.component!!.className)

        // The captured intent is passed on, so the terms activity sees any extras the click put on
        // it.
        val terms = Robolectric.buildActivity(RewardsTermsAndConditionsActivity::class.java, started).setup().get()
        val navHost = terms.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // single fails unless the nav host holds exactly one fragment.
        val document = navHost.childFragmentManager.fragments.single() as PublicDocumentFragment
        clients.idleUntil { document.viewModel.documentState.value is Result.Success<*> }
        // The cast is unchecked. The success payload must wrap a File, or the cast throws.
        val file = (document.viewModel.documentState.value as Result.Success<Document<*>>).data.document as File
        // ISO_8859_1 maps each byte to one character, so the text search works even on a binary
        // file.
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).contains("Rewards terms"))
    }
}
