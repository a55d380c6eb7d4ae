/*
 * Fetches FAQ sections and questions from the API inside the dispatcher's execute block. It then
 * passes both item lists to the merger, which pairs each question with the section that lists it.
 */
package solbevio

import converters.ModelConverter
import dispatch.AsyncRunner
import app.config3.FaqQuestion
import app.network.service.SolbevioApi

class FaqApiImpl constructor(
    private val projectId: String,
    private val brand: String,
    private val client: SolbevioApi,
    private val dispatcher: AsyncRunner,
    private val merger: CardDataSource
) : ModelConverter<List<FaqQuestion>> {

    override suspend fun fetch(): List<FaqQuestion> {
        return dispatcher.execute { fetchFaq() }
    }

    private suspend fun fetchFaq(): List<FaqQuestion> {
        // The sections request and the questions request run one after the other, and only the
        // questions request is filtered by brand.
        val sections = client.getSections(projectId, "section")
        val questions = client.getQuestions(projectId, "question", brand)
        return merger.merge(sections.items, questions.items)
    }
}
