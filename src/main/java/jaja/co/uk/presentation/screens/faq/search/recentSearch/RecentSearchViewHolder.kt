/*
 * Holds one recent-search row and passes debounced taps to the listener with the search last bound
 * to the row.
 */
package jaja.co.uk.presentation.screens.faq.search.recentSearch

import androidx.recyclerview.widget.RecyclerView

import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.databinding.RecentSearchItemBinding
import app.config3.FaqRecentSearch

class RecentSearchViewHolder(listener: (RecentSearchAdapter.RecentSearchListener), val binding: (RecentSearchItemBinding)) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be bound before any tap, or the handler reads an uninitialized property.
     */
    lateinit var recentSearch: FaqRecentSearch

    init {
        this.itemView.setDebouncedClickListener {
            listener.onRecentSearchClicked(recentSearch)
        }
    }
}
