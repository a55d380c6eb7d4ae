package app.offers2

/**
 * Refreshes offers and hides the loading indicator afterwards
 */
class RefreshOffersAction(private val viewModel: ProductOffersViewModel) {
    suspend operator fun invoke() {
        // The fetch is awaited first; loading is reset even if it throws.
        try {
            viewModel.repository.refresh()
        } finally {
            // Hide the loading indicator
            viewModel.loading.postValue(false)
        }
    }
}
