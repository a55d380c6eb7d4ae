/*
 * Logs in against the local back end, fetches the terms document through the flow handler, and
 * starts the document viewer with it from a plain host activity. The viewer is built from the
 * intent the launcher started, and its nav host's only fragment is taken. The test idles until
 * that fragment's view model holds a success, then checks that the downloaded file contains the
 * document's name.
 */
package jaja.co.uk.presentation.screens.document

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.payment.Document
import config.BackendClients
import domain.FlowHandler
import jaja.asda.co.uk.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The public document viewer downloads the document it is started with from the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentViewFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun aPublicDocumentIsDownloadedToAFile() {
        clients.startLoggedIn("document-view-test.realm")
        // Fetched before any screen exists, so the viewer is started with the same document the
        // back end serves.
        val terms = runBlocking { GlobalContext.get().get<FlowHandler>().getDocument("terms") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DocumentViewActivity.Launcher.start(host, terms)

        val viewer = Robolectric.buildActivity(DocumentViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val navHost = viewer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.fragments.single() as DocumentViewFragment
        // The state becomes a success only once the download has finished, so the test idles until
        // then before reading it.
        clients.idleUntil { screen.viewModel.documentState.value is Result.Success<*> }
        val file = (screen.viewModel.documentState.value as Result.Success<Document<*>>).data.document as File
        // ISO-8859-1 maps every byte to one character, so the name can be found even inside binary
        // file content.
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).contains(terms.name))
    }
}
