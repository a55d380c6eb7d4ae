/*
 * Builds TermsViewModel over the backend's public documents and checks the document names and
 * their order. The view model's main dispatcher is runBlocking's own, so its main work runs on the
 * test thread only when the test coroutine yields. The polling loop yields and drains
 * Robolectric's main looper until documents has a value, and fails after five seconds.
 */
package app.terms

import android.app.Application
import android.os.Looper
import app.api.impl.PublicDocumentsApiImpl
import app.documents.PublicDocumentSource
import config.BackendClients
import dispatchers.DispatcherProvider
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsViewModelTest {

    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun termsListThePublicDocumentsOfTheBackEndInOrder() = runBlocking {
        // This is runBlocking's event-loop dispatcher, so work sent to main waits until this
        // coroutine suspends.
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val dispatchers = object : DispatcherProvider {
            override fun main() = main
            override fun io() = Dispatchers.IO
        }
        val documents = PublicDocumentsApiImpl(clients.client("securecustomerauthentication").create(), clients.runner, "jaja")

        val viewModel = TermsViewModel(PublicDocumentSource(documents), dispatchers)
        withTimeout(5000) {
            while (viewModel.documents.value == null) {
                yield()
                // Runs any tasks queued on the main looper before documents is checked again.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("Terms and conditions", "Privacy policy", "Privacy notice", "Rewards terms"), viewModel.documents.value!!.map { it.name })
    }
}
