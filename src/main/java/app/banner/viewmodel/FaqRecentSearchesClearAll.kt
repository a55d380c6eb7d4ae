package app.banner.viewmodel

import kotlinx.coroutines.launch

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

/** Clears the recent searches in the view model's scope. */
fun ItemViewModel.clearAll() {
    mainScope.launch { FaqRecentSearchesClearAll(this@clearAll)() }
}
