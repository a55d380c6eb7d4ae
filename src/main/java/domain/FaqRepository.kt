package domain

import app.config3.FaqQuestion
import kotlinx.coroutines.flow.Flow
import store.Store

/**
 * The stored FAQ questions (keyed by question text), as downloaded from the content service.
 */
interface FaqRepository : Store<FaqQuestion, String> {
    fun searchQuestions(searchTerm: String): List<FaqQuestion>

    fun getTopQuestionsLive(): Flow<List<FaqQuestion>>

    fun getQuestionsBySectionLive(sectionId: String): Flow<List<FaqQuestion>>

    /** Swaps every stored question for the given ones. */
    fun replaceQuestions(questions: List<FaqQuestion>) {
        clear()
        insertAll(questions)
    }
}
