/*
 * Pairs the applied FaqRecentSearch with its isRecent flag, held as view-model state.
 */
package faqsearch

import app.config3.FaqRecentSearch

data class FaqAppliedSearch(
    val isRecent: Boolean,
    val search: FaqRecentSearch
)
