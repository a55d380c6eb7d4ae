/*
 * Drives DallaBexActivity against a BackendClients back end that is logged in from a realm file.
 * One test waits for the legal list to show the agreement's two documents and checks their titles
 * in order. The other taps the first row and waits for LegalDocumentExportFragment's document
 * state to succeed. It then reads the exported file and presses Share. Each test logs in on its
 * own, and tearDown stops Koin and closes the clients.
 */
package jaja.co.uk.presentation.screens.more.dallaBex

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import config.BackendClients
import config.tapShare
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.payment.Document
import jaja.co.uk.presentation.screens.document.legal.LegalDocumentExportFragment
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import result.Result
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Legal documents, as the more tab's legal row opens them: the documents of the customer's agreement at the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DallaBexActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own clients, and
     * tearDown closes them.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun listsTheAgreementDocuments() {
        clients.startLoggedIn("agreement-documents-test.realm")
        val legal = Robolectric.buildActivity(DallaBexActivity::class.java).setup().get()
        val list = legal.findViewById<RecyclerView>(R.id.rvLegal)
        // RecyclerView's childCount counts only laid-out rows, so the wait lasts until both rows
        // are on screen, not just in the adapter.
        clients.idleUntil { list.childCount == 2 }

        assertEquals(listOf("Credit agreement", "Pre-contract information"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
    }

    @Test
    fun openingADocumentExportsItsFile() {
        clients.startLoggedIn("agreement-documents-test.realm")
        val legal = Robolectric.buildActivity(DallaBexActivity::class.java).setup().get()
        val list = legal.findViewById<RecyclerView>(R.id.rvLegal)
        clients.idleUntil { list.childCount == 2 }
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Row 0 is the credit agreement, as the first test's order shows.
        list.getChildAt(0).performClick()

        // The export opens inside the activity's own nav host, not as a new activity.
        val navHost = legal.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var export: LegalDocumentExportFragment? = null
        // The fragment is looked up again on each pass because it may not exist yet. The wait ends
        // only when it exists and its state is Success.
        clients.idleUntil {
            export = navHost.childFragmentManager.fragments.filterIsInstance<LegalDocumentExportFragment>().singleOrNull()
            export?.viewModel?.documentState?.value is Result.Success<*>
        }
        val file = (export!!.viewModel.documentState.value as Result.Success<Document<*>>).data.document as File
        // ISO-8859-1 maps every byte to one character, so binary file content decodes without
        // error while the plain title text can still be matched.
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).contains("Credit agreement"))
        // The shown Share button hands the file to the share sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The button is found by its label resource. If tapShare returns null, the action is null
        // and the assertion fails.
        assertEquals(Intent.ACTION_CHOOSER, legal.tapShare(legal.getString(R.string.general_button_share))?.action)
    }
}
