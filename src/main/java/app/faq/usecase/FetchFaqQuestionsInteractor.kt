package app.faq.usecase

import app.config3.FaqQuestion
import kotlinx.coroutines.flow.Flow

/**
 * The questions of one FAQ section, in display order.
 */
interface FetchFaqQuestionsInteractor {
    fun observeQuestions(sectionId: String): Flow<List<FaqQuestion>>
}
