/*
 * Clears every stored recent search, then resets the applied search to an empty holder.
 */
package smartsearch

internal class ClearRecentSearchesAction(private val viewModel: SmartSearchViewModel) {

    suspend fun invoke() {
        viewModel.recentSearchStore.clearAll()
        viewModel.criteriaFlow.value = ValueHolder(null)
    }

}
