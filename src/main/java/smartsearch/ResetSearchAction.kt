/*
 * Deletes all recent searches through the view model's cleaner.
 */
package smartsearch

internal class ResetSearchAction(private val viewModel: SmartSearchViewModel) {

    suspend operator fun invoke() {
        viewModel.recentSearchCleaner.deleteAll()
    }

}
