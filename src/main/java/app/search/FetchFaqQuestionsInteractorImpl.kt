/*
 * Serves the questions of one FAQ section as a flow that re-sorts on every repository emission.
 * The "top10" id, which FaqSectionsInteractorImpl seeds as a section, selects the repository's
 * top-question stream, and any other id selects that section's questions. Each wrapper flow holds
 * only its upstream and, on collect, passes every list through a sorting collector, so nothing is
 * cached between collections.
 */
package app.search

import app.config3.FaqQuestion
import domain.FaqRepository
import app.faq.usecase.FetchFaqQuestionsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchFaqQuestionsInteractorImpl(
    private val repository: FaqRepository
) : FetchFaqQuestionsInteractor {
    override fun observeQuestions(sectionId: String): Flow<List<FaqQuestion>> {
        // The id must match exactly; any other string, including an empty or unknown one, goes to
        // the per-section query.
        return if (sectionId == "top10") {
            repository.getTopQuestionsLive().top10()
        } else {
            repository.getQuestionsBySectionLive(sectionId).orderedQuestions()
        }
    }

    private fun Flow<List<FaqQuestion>>.orderedQuestions(): Flow<List<FaqQuestion>> {
        return SectionQuestionsFlow(this)
    }

    private fun Flow<List<FaqQuestion>>.top10(): Flow<List<FaqQuestion>> {
        return TopTenQuestionsFlow(this)
    }

    private class SectionQuestionsFlow(private val upstream: Flow<List<FaqQuestion>>) :
        Flow<List<FaqQuestion>> {
        override suspend fun collect(collector: FlowCollector<List<FaqQuestion>>) {
            upstream.collect(SectionQuestionsCollector(collector))
        }

        private class SectionQuestionsCollector(private val downstream: FlowCollector<List<FaqQuestion>>) :
            FlowCollector<List<FaqQuestion>> {
            /**
             * Example: questions with questionIndex 2 "A" and 1 "Z" are emitted as "Z" then "A",
             * and equal indexes are ordered by question text.
             */
            override suspend fun emit(value: List<FaqQuestion>) =
                downstream.emit(value.sortedWith(compareBy(FaqQuestion::questionIndex, FaqQuestion::question)))
        }
    }

    private class TopTenQuestionsFlow(private val upstream: Flow<List<FaqQuestion>>) :
        Flow<List<FaqQuestion>> {
        override suspend fun collect(collector: FlowCollector<List<FaqQuestion>>) {
            upstream.collect(TopTenQuestionsCollector(collector))
        }

        private class TopTenQuestionsCollector(private val downstream: FlowCollector<List<FaqQuestion>>) :
            FlowCollector<List<FaqQuestion>> {
            /**
             * Top-10 lists are ordered by top10QuestionIndex and question, not by the section index
             * fields.
             */
            override suspend fun emit(value: List<FaqQuestion>) =
                downstream.emit(value.sortedWith(compareBy(FaqQuestion::top10QuestionIndex, FaqQuestion::question)))
        }
    }
}
