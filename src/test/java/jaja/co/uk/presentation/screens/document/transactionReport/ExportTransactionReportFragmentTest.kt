/*
 * Wires the report pipeline by hand: a logged-in client, a timeline API from the clients' timeline
 * client, a file saver and the report API. These go into Koin alongside the statement module, main
 * and IO dispatchers, the report interactor and a file exporter the report never calls. A bare
 * host activity then gets the report fragment, with a summary naming the back end's first merchant
 * and a file name. The test polls until the document is a success, then checks the PDF file, the
 * visible PDF view and the share chooser.
 */
package jaja.co.uk.presentation.screens.document.transactionReport

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.account.model.DownloadFile
import app.api.impl.TransactionExportReportAPIImpl
import app.di.modules5.StatementModule
import app.download.ResponseFileSaver
import app.events.EventStore
import app.network.service.TimelineApi
import app.payment.Document
import app.session.LongFetcher
import app.transaction.FileExporter
import app.transaction.adapters.TransactionExportReportInteractorImpl
import app.transactions.search.SearchTransactionsSummary
import config.BackendClients
import config.tapShare
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result
import retrofit2.create
import java.io.File

/** The search results' export: the back end's PDF report of the summary is written to a file and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportTransactionReportFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theReportOfTheSearchIsWrittenToAPdfFile() {
        runBlocking { clients.logIn() }
        val customer = clients.backend.state.customer
        // The first transaction's merchant is what the summary names and what the report must
        // contain.
        val merchant = customer.transactions.first().merchant
        val saver = ResponseFileSaver(EventStore(ApplicationProvider.getApplicationContext()))
        val reports = TransactionExportReportAPIImpl(clients.client("timeline").create<TimelineApi>(), saver)
        startKoin {
            modules(StatementModule.statementModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.IO
                    }
                }
                single<FileExporter> {
                    // Whatever user id it is given, this fetcher answers with the customer's
                    // account id.
                    TransactionExportReportInteractorImpl(reports, object : LongFetcher { override suspend fun fetchTimestamp(userId: String) = customer.accountId })
                }
                single<app.export.FileExporter> {
                    object : app.export.FileExporter {
                        /**
                         * Both members throw if called, so any use of this exporter on the report
                         * path fails the test.
                         */
                        override suspend fun exportFile(path: String, fileName: String): File = error("not used by the report")
                        override suspend fun exportRecord(downloadFile: DownloadFile): File = error("not used by the report")
                    }
                }
            })
        }
        // The theme is set on the activity before setup, so the fragment's views inflate with the
        // app theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ExportTransactionReportFragment().apply {
            arguments = Bundle().apply {
                // Only the merchant matters to the assertions; the other fields are fixed values
                // or null.
                putParcelable("extraTransactionTotal", SearchTransactionsSummary(1, "12.00", null, merchant, null, null, null))
                putString("extraFilename", "report")
            }
        }
        // commitNow attaches the fragment synchronously, so its view model exists before polling
        // starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls at most 100 times, 50 ms apart, for about five seconds; the main looper is drained
        // each round so results posted from IO reach the state.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.viewModel.documentState.value is Result.Success<*>) break
            Thread.sleep(50)
        }

        // If the loop ran out without a success, the cast fails here.
        val file = ((fragment.viewModel.documentState.value as Result.Success<Document<*>>).data.document as File)
        val text = String(file.readBytes(), Charsets.ISO_8859_1)
        // A PDF file begins with the %PDF header.
        assertTrue(text.startsWith("%PDF"))
        assertTrue(text.contains(merchant))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.pdfView).visibility)
        // The shown Share button hands the file to the share sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Intent.ACTION_CHOOSER, host.tapShare(host.getString(R.string.general_button_share))?.action)
    }
}
