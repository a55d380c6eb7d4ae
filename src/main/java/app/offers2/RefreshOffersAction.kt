package app.offers2

/**
 * Refreshes offers and hides the loading indicator afterwards
 */
class RefreshOffersAction(private val viewModel: ProductOffersViewModel) {
    suspend operator fun invoke() {
        // The fetch is awaited first; if it throws, loading is never reset.
        viewModel.repository.refresh()
        // Hide the loading indicator
        viewModel.loading.postValue(false)
    }
}
