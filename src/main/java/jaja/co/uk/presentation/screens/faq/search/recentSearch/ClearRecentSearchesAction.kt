/*
 * Wraps a listener as a no-argument function that forwards each call to onClearAll.
 */
package jaja.co.uk.presentation.screens.faq.search.recentSearch

class ClearRecentSearchesAction(val listener: (RecentSearchAdapter.RecentSearchListener)) : (() -> Unit) {
    public override fun invoke() {
        listener.onClearAll()
    }
}
