/*
 * Binds a list whose items are either a header row, marked by a null search, or a single recent
 * search. The view type comes from that null check and decides which holder onCreateViewHolder
 * inflates. The header's only behaviour, the clear-all icon, is wired once at creation, so binding
 * fills only the recent-search rows. Both kinds of row report back through the same listener.
 */
package jaja.co.uk.presentation.screens.faq.search.recentSearch

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import binding.DiffListAdapter
import app.ui.text.setVisible
import app.databinding.RecentSearchHeaderBinding
import jaja.co.uk.databinding.RecentSearchItemBinding
import app.banner.viewmodel.FaqRecentSearchItem
import app.config3.FaqRecentSearch

class RecentSearchAdapter(val listener: RecentSearchAdapter.RecentSearchListener) : DiffListAdapter<FaqRecentSearchItem, RecyclerView.ViewHolder>()
{
    public interface RecentSearchListener
    {
        public fun onClearAll()

        public fun onRecentSearchClicked(search: FaqRecentSearch)
    }

    // Type 1 is the header row, type 2 a recent search.
    public override fun getItemViewType(position: Int): Int
    {
        return if(items[position].search == null) 1 else 2
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val recentSearch: FaqRecentSearchItem = items[position]
        val item: FaqRecentSearch? = recentSearch.search
        // Header rows need no binding; the cast below relies on type 2 always having been given a
        // RecentSearchViewHolder.
        if(item != null)
        {
            val _holder: RecentSearchViewHolder = holder as RecentSearchViewHolder
            val isLast: Boolean = recentSearch.isLast
            // The holder keeps the search so its click handler reports whichever item it is
            // currently bound to.
            _holder.recentSearch = item
            val binding: RecentSearchItemBinding = _holder.binding
            binding.tvFaqRecentSearch.setText(item.query)
            binding.faqRecentSearchDivider.setVisible(!isLast)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Any type other than 1 gets a recent-search row.
        return if(viewType != 1) run {
            val binding: RecentSearchItemBinding = RecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecentSearchViewHolder(listener, binding)
        } else run {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding: RecentSearchHeaderBinding = RecentSearchHeaderBinding.inflate(inflater, parent)
            val holder: RecyclerView.ViewHolder = RecentSearchHeaderViewHolder(binding.root)
            // The clear-all icon is the only action on the header and calls the listener's
            // onClearAll.
            binding.headerView.setOnIconClickListener(ClearRecentSearchesAction(listener))
            holder
        }
    }
}
