/*
 * Sets up a named default Realm and fills a question repository by refreshing the FAQ sections
 * from the content client. It then starts Koin with the FAQ module, dispatchers, a search source
 * over that repository, and a recent-searches interactor. A themed bare activity hosts the search
 * header and recent-searches fragments in one container. Typing a query fills the results list,
 * which the test polls for up to five seconds before checking the single matching title. The
 * refresh runs before any screen exists, so the repository already holds questions when the query
 * is typed.
 */
package jaja.co.uk.presentation.screens.faq.search

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.ClockImpl
import app.data.mapper.FaqQuestionConverter
import app.faq.usecase.FaqRecentSearchesInteractor
import app.faq.viewmodel.FaqModuleHolder
import app.mapper.FaqRecentSearchMapper
import app.repository.FaqRealmRepository
import app.repository.FaqRecentSearchRepository
import app.search.FaqRecentSearchesInteractorImpl
import app.search.FaqSectionsInteractorImpl
import app.search.ProductSearchSource
import config.BackendClients
import dispatchers.DispatcherProvider
import faqdata.FaqSearchApi
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO
import jaja.co.uk.presentation.screens.faq.search.header.FaqSearchHeaderFragment
import jaja.co.uk.presentation.screens.faq.search.recentSearch.FaqRecentSearchesFragment
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.create
import solbevio.FaqApiImpl
import solbevio.FaqMergerImpl

/** Typing a query in the FAQ search header lists the matching questions of the content service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqSearchScreenTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun typingAQueryListsTheMatchingQuestions() {
        // Realm is initialised before any repository below opens it; the default configuration
        // gives this test its own file.
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("faq-screen-test.realm").build())
        // The same repository instance feeds both the refresh and the search source, so what the
        // refresh stores is what the search reads.
        val questions = FaqRealmRepository("question", FAQQuestionDTO::class.java, FaqQuestionConverter(), Dispatchers.IO)
        val content = FaqApiImpl("SOLBEVIO_FAQ_PROJECT_ID", "examplemart", clients.client("solbevio").create(), clients.runner, FaqMergerImpl())
        // Runs the refresh to completion before Koin and the screens start.
        runBlocking { FaqSectionsInteractorImpl(content, questions, ClockImpl()).refresh() }
        startKoin {
            modules(FaqModuleHolder.faqModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.IO
                    }
                }
                // The search source is built over the repository the refresh has just filled.
                single<FaqSearchApi> { ProductSearchSource(questions) }
                single<FaqRecentSearchesInteractor> {
                    FaqRecentSearchesInteractorImpl(
                        FaqRecentSearchRepository("id", FAQRecentSearchDTO::class.java, FaqRecentSearchMapper(), Dispatchers.IO),
                        ClockImpl()
                    ) { UUID.randomUUID().toString() }
                }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragments are added, so their views inflate with it.
        host.setTheme(R.style.AppTheme)
        // Both fragments go into the same content container, and commitNow adds them
        // synchronously.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FaqSearchHeaderFragment())
            .add(android.R.id.content, FaqRecentSearchesFragment())
            .commitNow()

        // The query is in upper case but the expected title has freeze in lower case, so matching
        // has to ignore case for this test to pass.
        host.findViewById<EditText>(R.id.etQueryInput).setText("FREEZE")
        val results = host.findViewById<RecyclerView>(R.id.recyclerView).adapter as FaqSectionAdapter
        // Polls every 20 ms for at most 5000 ms, draining the main looper each round so results
        // posted back reach the adapter.
        val deadline = System.currentTimeMillis() + 5000
        while (results.items.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("How do I freeze my card?"), results.items.map { it.question.title() })
    }
}
