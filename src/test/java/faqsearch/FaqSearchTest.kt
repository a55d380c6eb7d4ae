/*
 * Runs the FAQ search from end to end over the local back end. Content is fetched through the
 * solbevio client into a Realm question store, the view model searches that store, and the chosen
 * query is saved as a recent search. The view model's main dispatcher is runBlocking's own, so its
 * main work runs only while the test suspends.
 */
package faqsearch

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.ClockImpl
import app.data.mapper.FaqQuestionConverter
import app.mapper.FaqRecentSearchMapper
import app.repository.FaqRealmRepository
import app.repository.FaqRecentSearchRepository
import app.search.FaqRecentSearchesInteractorImpl
import app.search.FaqSectionsInteractorImpl
import app.search.ProductSearchSource
import config.BackendClients
import dispatchers.DispatcherProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
class FaqSearchTest {

    /**
     * Starts the local back end for this test; tearDown closes it and clears the host setting.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun searchFindsTheQuestionsOfTheContentServiceAndRemembersTheQuery() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("faq-test.realm").build())
        // The main dispatcher is runBlocking's event loop on the test thread, so the view model's
        // main-dispatcher work is queued there and runs only at the yield in the wait loop below.
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val dispatchers = object : DispatcherProvider {
            override fun main() = main
            override fun io() = Dispatchers.IO
        }
        val questions = FaqRealmRepository("question", FAQQuestionDTO::class.java, FaqQuestionConverter(), Dispatchers.IO)
        val content = FaqApiImpl("SOLBEVIO_FAQ_PROJECT_ID", "examplemart", clients.client("solbevio").create(), clients.runner, FaqMergerImpl())
        // refresh stores the fetched questions in Realm, and it must finish first because
        // ProductSearchSource searches that same repository.
        FaqSectionsInteractorImpl(content, questions, ClockImpl()).refresh()
        // Each saved recent search gets a fresh random UUID as its id.
        val recent = FaqRecentSearchesInteractorImpl(
            FaqRecentSearchRepository("id", FAQRecentSearchDTO::class.java, FaqRecentSearchMapper(), Dispatchers.IO),
            ClockImpl()
        ) { UUID.randomUUID().toString() }

        val viewModel = FaqSearchViewModel(recent, ProductSearchSource(questions), dispatchers)
        viewModel.submitSearch("FREEZE", isRecent = false)
        // The first element of the results pair is awaited until it is true. Each pass yields so
        // the queued main work runs and idles the looper so posted values land; after 5 s
        // withTimeout fails the test.
        withTimeout(5000) {
            while (viewModel.results.value?.first != true) {
                yield()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("How do I freeze my card?"), viewModel.results.value!!.second.map { it.title() })
        // Saving the applied search stores the query as typed, so the recent list gives back
        // FREEZE unchanged.
        viewModel.saveSearch(viewModel.appliedSearch.value!!)
        assertEquals(listOf("FREEZE"), recent.observeRecentSearches().first().map { it.query })
    }
}
