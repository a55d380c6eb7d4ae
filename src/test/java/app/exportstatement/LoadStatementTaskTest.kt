/*
 * Builds ExportStatementViewModel over a statement API on the test clients' Retrofit client and a
 * file saver that writes into a temporary folder. It runs loadStatementTask, then reads the view
 * model's file state after idling the main looper. A known statement must end as a file named
 * after the given title with a .pdf extension. An unknown id must end in Result.Error.
 */
package app.exportstatement

import app.api.impl.CardImpl
import app.download.FileSaver
import app.network.service.StatementApi
import app.session.Clock
import app.statements.StatementFetchInteractor
import config.BackendClients
import dispatchers.DefaultDispatcherProvider
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import result.Result
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadStatementTaskTest {

    private val clients = BackendClients()
    private val folder: File = Files.createTempDirectory("statements").toFile()

    @After
    fun tearDown() {
        clients.close()
        folder.deleteRecursively()
    }

    private fun viewModel(): ExportStatementViewModel {
        runBlocking { clients.logIn() }
        // The extension is the given type, or else the subtype of the response's content type. For
        // example, "Statement" with no type and application/pdf gives Statement.pdf. The content
        // type must be present when no type is given.
        val saver = FileSaver { name, body, type -> File(folder, "$name.${type ?: body.contentType()!!.subtype}").apply { writeBytes(body.bytes()) } }
        val api = CardImpl(clients.client("statement-processor").create<StatementApi>(), saver, clients.runner)
        val customerId = clients.backend.state.customer.id
        return ExportStatementViewModel(StatementFetchInteractor(api, Clock { customerId }), DefaultDispatcherProvider())
    }

    @Test
    fun statementDownloadsAsThePdfOfThatStatement() {
        val viewModel = viewModel()
        val statement = clients.backend.state.customer.statements.first()

        runBlocking { loadStatementTask(viewModel, statement.id.toString(), "Statement") }
        ShadowLooper.idleMainLooper()

        val file = (viewModel.fileState.value as Result.Success).data
        assertEquals("Statement.pdf", file.name)
        // ISO-8859-1 maps each byte to one char, so the PDF's raw bytes can be searched as text.
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).contains("Statement ${statement.id} "))
    }

    @Test
    fun unknownStatementEndsInAnError() {
        val viewModel = viewModel()

        runBlocking { loadStatementTask(viewModel, "999", "Statement") }
        ShadowLooper.idleMainLooper()

        assertEquals(Result.Error(), viewModel.fileState.value)
    }
}
