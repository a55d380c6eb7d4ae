package app.banner.viewmodel

// Coroutine body behind the view model's clear-all action.
class FaqRecentSearchesClearAll(private val viewModel: ItemViewModel) {
    /**
     * Suspends, so it must be called from a coroutine. Failures from clearAll propagate to the
     * caller.
     */
    suspend operator fun invoke() {
        viewModel.repository.clearAll()
    }
}
