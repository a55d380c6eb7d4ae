/*
 * Runs the FAQ sections view model against a real Realm question store and the content client
 * built from BackendClients, with the test's own blocking coroutine dispatcher serving as main.
 * The top-level view model is polled until its state holds at least three entries. A second view
 * model is then opened on the first listed section, and its sub-sections are expected to be
 * readable at once, without waiting.
 */
package app.faq.sections

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.ClockImpl
import app.data.mapper.FaqQuestionConverter
import app.repository.FaqRealmRepository
import app.search.FaqSectionsInteractorImpl
import config.BackendClients
import dispatchers.DispatcherProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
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
import solbevio.FaqApiImpl
import solbevio.FaqMergerImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqSectionsViewModelTest {

    /**
     * Holds the HTTP clients and the runner passed to FaqApiImpl; tearDown closes them after each
     * test.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theSectionsOfTheContentServiceAreListedAndASectionOpensItsSubSections() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("faq-sections-test.realm").build())
        // Uses runBlocking's own event-loop dispatcher as main, so work posted to main runs only
        // when this coroutine suspends, as it does at yield below.
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val dispatchers = object : DispatcherProvider {
            override fun main() = main
            override fun io() = Dispatchers.IO
        }
        // The question store runs on Dispatchers.IO and reads from the default Realm configuration
        // set just above.
        val questions = FaqRealmRepository("question", FAQQuestionDTO::class.java, FaqQuestionConverter(), Dispatchers.IO)
        val content = FaqApiImpl("SOLBEVIO_FAQ_PROJECT_ID", "examplemart", clients.client("solbevio").create(), clients.runner, FaqMergerImpl())
        val interactor = FaqSectionsInteractorImpl(content, questions, ClockImpl())

        val sections = FaqSectionsViewModel(null, interactor, dispatchers)
        withTimeout(5000) {
            // Each pass yields so main-dispatched coroutines can run, then idles the Robolectric
            // main looper so its posts are delivered; withTimeout cancels the wait at the next
            // yield after 5 seconds.
            while ((sections.state.value?.size ?: 0) < 3) {
                yield()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val listed = sections.state.value!!
        // The first listed entry is skipped, and the next two must be the service's sections in
        // this order.
        assertEquals(listOf("Your card", "Payments"), listed.drop(1).map { it.displayName })

        // Opened on listed[1], the "Your card" section; its state is read straight away with no
        // polling.
        val card = FaqSectionsViewModel(listed[1], interactor, dispatchers)
        assertEquals(listOf("Managing your card"), card.state.value!!.map { it.displayName })
    }
}
