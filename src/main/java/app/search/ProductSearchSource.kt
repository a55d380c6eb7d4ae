/*
 * Answers FAQ searches by passing the query straight to the repository's question search.
 */
package app.search

import app.config3.ScreenText
import domain.FaqRepository
import faqdata.FaqSearchApi

/** Searches the stored FAQ questions. */
class ProductSearchSource(private val repository: FaqRepository) : FaqSearchApi {
    override suspend fun fetch(query: String): List<ScreenText> = repository.searchQuestions(query)
}
