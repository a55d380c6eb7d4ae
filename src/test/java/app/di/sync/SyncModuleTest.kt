/*
 * Stores three FAQ questions through a Realm-backed FaqRepository and reads them back through
 * SyncModule's FetchFaqQuestionsInteractor. A section name returns that section's questions
 * ordered by question index. "top10" returns the flagged questions ordered by top-ten index. Realm
 * is initialised with its own named file before Koin starts.
 */
package app.di.sync

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.FaqQuestion
import app.data.mapper.FaqQuestionConverter
import app.faq.usecase.FetchFaqQuestionsInteractor
import app.repository.FaqRealmRepository
import domain.FaqRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncModuleTest {

    /**
     * Compiles to a void method, as JUnit requires, because stopKoin returns Unit.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a question in the Cards category. A negative top10Index sets the top-ten flag false,
     * as -1 does for the payments question, keeping it out of the top-ten list.
     */
    private fun question(text: String, section: String, index: Int, top10Index: Int) = FaqQuestion(
        "Cards", section, 1, "Lost cards", "$section-sub", 1, text, "answer", top10Index >= 0, index, top10Index
    )

    @Test
    fun sectionQuestionsComeInQuestionOrderAndTopTenInTopTenOrder() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("sync-module-test.realm").build())
        val koin = startKoin {
            modules(SyncModule.module, module {
                single<FaqRepository> { FaqRealmRepository("question", FAQQuestionDTO::class.java, FaqQuestionConverter(), Dispatchers.IO) }
            })
        }.koin
        // Inserted out of order: the freeze question has index 2 and top-ten index 0, and the
        // lost-card one has index 1 and top-ten index 1.
        koin.get<FaqRepository>().replaceQuestions(listOf(
            question("Can I freeze my card?", "cards", 2, 0),
            question("How do I report a lost card?", "cards", 1, 1),
            question("How do I pay?", "payments", 0, -1)
        ))
        val interactor = koin.get<FetchFaqQuestionsInteractor>()

        // "cards" sorts by index, 1 before 2, and leaves out the payments question from the other
        // section.
        assertEquals(listOf("How do I report a lost card?", "Can I freeze my card?"),
            interactor.observeQuestions("cards").first().map { it.question })
        // "top10" sorts by top-ten index, 0 before 1, and skips the payments question whose flag
        // is false.
        assertEquals(listOf("Can I freeze my card?", "How do I report a lost card?"),
            interactor.observeQuestions("top10").first().map { it.question })
    }
}
