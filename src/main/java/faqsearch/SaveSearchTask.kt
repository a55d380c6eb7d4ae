/*
 * Saves the applied search's query text through the view model's repository interactor.
 */
package faqsearch

class SaveSearchTask(
    val viewModel: FaqSearchViewModel,
    val appliedSearch: FaqAppliedSearch,
) {

    suspend fun run() {
        viewModel.repository.saveSearch(appliedSearch.search.query)
    }
}
