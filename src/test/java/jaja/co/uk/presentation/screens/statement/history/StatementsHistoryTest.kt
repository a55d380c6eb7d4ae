/*
 * Builds the statement screens by hand rather than through the app's start-up. It logs in to the
 * local back end, sets a default Realm configuration, and wraps the statement-processor client's
 * Retrofit StatementApi in a CardImpl. It then starts Koin with the transaction and statement
 * modules plus bindings for dispatchers, the statement source, the file downloader and agreement
 * parameters. open hosts the statement nav graph in a bare AppCompatActivity and waits for the
 * first section list to fill. One test checks the year pages and the first row's date; the other
 * taps that row and checks that a shareable PDF is produced.
 */
package jaja.co.uk.presentation.screens.statement.history

import agreement.AgreementParam
import agreement.cardactivity.AgreementParamsInteractor
import agreement.cardactivity.AgreementRepository
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.api.impl.CardImpl
import app.di.modules5.StatementModule
import app.download.ResponseFileSaver
import app.events.EventStore
import app.mapper.StatementMapper
import app.network.service.StatementApi
import app.repository.StatementRepository
import app.session.Clock
import app.session.LongFetcher
import app.statements.StatementFetchInteractor
import app.statements.StatementsInteractor
import app.transaction.di.transactionModule
import config.BackendClients
import config.tapShare
import dispatchers.DispatcherProvider
import download.FileDownloader
import download.ItemSource
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.data.repositories.dto.StatementDTO
import jaja.co.uk.presentation.screens.document.statement.ExportStatementFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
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
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Statement history from the back end, and a statement's export to a PDF file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementsHistoryTest {

    private val clients = BackendClients()
    /**
     * A getter, so each use re-reads the back end's current customer.
     */
    private val customer get() = clients.backend.state.customer

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    private fun open(): AppCompatActivity {
        // Logs in before any API object is built, so later requests run with the session.
        runBlocking { clients.logIn() }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Realm must be initialised before a default configuration can be set. The named file
        // keeps this test's data on its own.
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("statements-history-test.realm").build())
        // Statement calls go through the statement-processor client, and downloaded files are
        // saved via ResponseFileSaver.
        val api = CardImpl(clients.client("statement-processor").create<StatementApi>(), ResponseFileSaver(EventStore(context)), clients.runner)
        // This Clock returns the back end customer's id.
        val clock = Clock { customer.id }
        startKoin {
            modules(transactionModule, StatementModule.statementModule, module {
                // Main and IO are real dispatchers, so work can finish off the test thread, which
                // is why open and the tests poll.
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.IO
                    }
                }
                single<ItemSource> {
                    // The repository uses Dispatchers.Unconfined, so its work starts on the
                    // calling thread. The LongFetcher returns the customer's accountId for any
                    // user id.
                    StatementsInteractor(StatementRepository("statementId", StatementDTO::class.java, StatementMapper(), Dispatchers.Unconfined),
                        api, object : LongFetcher { override suspend fun fetchTimestamp(userId: String) = customer.accountId }, clock)
                }
                single<FileDownloader> { StatementFetchInteractor(api, clock) }
                // Agreement parameters are stubbed as absent: updates return an empty list and
                // every lookup yields null.
                single<AgreementParamsInteractor> {
                    object : AgreementParamsInteractor {
                        override suspend fun updateParam(param: AgreementParam, value: String) = emptyList<AgreementParam>()
                        override suspend fun findParam(paramName: String): AgreementParam? = null
                        override fun getParam(paramName: String): Flow<AgreementParam?> = flowOf(null)
                    }
                }
                single<AgreementRepository> { object : AgreementRepository { override suspend fun loadAgreement(agreementName: String) {} } }
            })
        }
        // The theme is set on the controller's activity before setup, so the fragments inflate
        // with AppTheme attributes.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // commitNow attaches the nav host at once, so its start destination is created before the
        // wait below.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavHostFragment.create(R.navigation.statement_graph)).commitNow()
        // The elvis operator binds tighter than the comparison, so a missing list or adapter
        // counts as zero items.
        idleUntil { host.findViewById<RecyclerView>(R.id.rvDradaLioSection)?.adapter?.itemCount ?: 0 > 0 }
        return host
    }

    /**
     * Up to 100 rounds of idling and 50 ms sleeps, about five seconds. It returns silently on
     * timeout and leaves the later assertions to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun listsTheStatementsOfTheBackEndByYear() {
        val host = open()
        // single() requires the back end to hold exactly one statement.
        val statement = customer.statements.single()
        // Formats dates as the day without a leading zero, the full English month name and the
        // year, in UTC, matching the row title.
        val day = SimpleDateFormat("d MMMM yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // "all time" and the statement's year, the year's page shown
        assertEquals(2, host.findViewById<ViewPager2>(R.id.vpDradaLio).adapter!!.itemCount)
        // The no-statements notice stays hidden when there is a statement.
        assertEquals(View.GONE, host.findViewById<View>(R.id.tvNoStatements).visibility)
        val row = host.findViewById<RecyclerView>(R.id.rvDradaLioSection).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(day.format(statement.productionDate), row.findViewById<TextView>(R.id.tvDocumentTitle).text.toString())
    }

    @Test
    fun aTappedStatementIsExportedToAPdfFile() {
        val host = open()
        // past the rows' click debounce (the device clock starts near zero)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.findViewById<RecyclerView>(R.id.rvDradaLioSection).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Assigned inside the wait once the export fragment is showing.
        lateinit var export: ExportStatementFragment
        idleUntil {
            // The nav host is the only fragment added to the host, so first() finds it.
            val nav = host.supportFragmentManager.fragments.first() as NavHostFragment
            // primaryNavigationFragment is the fragment of the current destination.
            val shown = nav.childFragmentManager.primaryNavigationFragment
            (shown as? ExportStatementFragment)?.also { export = it }?.viewModel?.fileState?.value is Result.Success<*>
        }
        // If the wait timed out, export may be unassigned or the state may not be Success, and
        // this line throws.
        val file = (export.viewModel.fileState.value as Result.Success<File>).data
        assertTrue(file.exists())
        // ISO-8859-1 maps each byte to one character, so the file's first four bytes compare
        // directly with "%PDF".
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).startsWith("%PDF"))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.pdfView).visibility)
        // The shown Share button hands the file to the share sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // tapShare returns the intent the share tap starts, which must be a chooser.
        assertEquals(Intent.ACTION_CHOOSER, host.tapShare(host.getString(R.string.general_button_share))?.action)
    }
}
