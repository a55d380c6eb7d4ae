/*
 * Clears stored recent searches through the view model's recentSearchCleaner, suspending until
 * deleteAll returns.
 */
package smartsearch

internal suspend fun SmartSearchViewModel.deleteRecentSearches() {
    recentSearchCleaner.deleteAll()
}
