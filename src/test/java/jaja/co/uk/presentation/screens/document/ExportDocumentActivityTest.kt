/*
 * Logs in, refreshes the local data, and opens smart search on the back end's first transaction.
 * The test idles until the search results hold a timeline section with a shown, enabled export
 * button, clicks it past the debounce, and checks that this started the export host for a result.
 * That intent then builds the export host, whose single nav fragment is the transaction report.
 * Once its document state is a success, the PDF text must contain the searched merchant and none
 * of the customer's other merchants.
 */
package jaja.co.uk.presentation.screens.document

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.payment.Document
import app.searchresults.timeline.SearchTimelineSectionFragment
import config.BackendClients
import domain.sync.Refresher
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.document.transactionReport.ExportTransactionReportFragment
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult.SearchResultFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result

/** The search results' export opens the export host, whose report is the PDF of the searched merchant's transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportDocumentActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theResultsExportIsThePdfReportOfTheSearch() {
        clients.startLoggedIn("export-document-test.realm")
        // Refreshing fills the local store first, so the searched transaction exists when the
        // search screen opens.
        runBlocking { GlobalContext.get().get<Refresher>().refresh() }
        val transaction = clients.backend.state.customer.transactions.first()
        // The search starts from the first transaction's id, which is passed with the f: prefix.
        val search = Intent(ApplicationProvider.getApplicationContext(), SmartSearchActivity::class.java).putExtra("transactionId", "f:${transaction.id}")
        val activity = Robolectric.buildActivity(SmartSearchActivity::class.java, search).setup().get()
        var export: View? = null
        // Results and their section fragments load asynchronously; each pass looks for an export
        // button that is both shown and enabled and keeps the first one found in export.
        clients.idleUntil {
            val results = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().singleOrNull()
            export = results?.childFragmentManager?.fragments.orEmpty().filterIsInstance<SearchTimelineSectionFragment>()
                .mapNotNull { it.view?.findViewById<View>(R.id.btnExport) }.firstOrNull { it.isShown && it.isEnabled }
            export != null
        }
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        export!!.performClick()
        // The export is started for a result; its intent is what the next step builds the export
        // host from.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ExportDocumentActivity::class.java.name, started.intent.component!!.className)

        val host = Robolectric.buildActivity(ExportDocumentActivity::class.java, started.intent).setup().get()
        val report = (host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as ExportTransactionReportFragment
        clients.idleUntil { report.viewModel.documentState.value is Result.Success<*> }
        val file = (report.viewModel.documentState.value as Result.Success<Document<*>>).data.document as File
        val text = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text.contains(transaction.merchant))
        // Every transaction of another merchant must be absent from the text, so the report covers
        // only the searched merchant.
        assertTrue(clients.backend.state.customer.transactions.filter { it.merchant != transaction.merchant }.none { text.contains(it.merchant) })
    }
}
