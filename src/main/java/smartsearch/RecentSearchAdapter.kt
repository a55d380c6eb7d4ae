/*
 * Shows a list of recent searches, optionally led by a header whose icon asks to delete them,
 * using two kinds of row. Each search row holds its own nested CriteriaAdapter, which
 * onBindViewHolder refreshes by diffing the search's criteria against what that nested list showed
 * before. The caller fills items and notifies the adapter. Each RecentSearchHolder marks its entry
 * as a header or a search and says whether it is last.
 */
package smartsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentSearchHeaderBinding
import app.databinding.RecentSearchParentBinding
import app.ui.text.setVisible
import binding.ListDiffCallback
import smartsearch.RecentSearchHolder.ItemType.Header
import smartsearch.RecentSearchHolder.ItemType.Item

internal class RecentSearchAdapter(
    private val onDeleteSearch: VoidCallback,
    private val onRecentSearchClick: RecentSearchCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    val items = ArrayList<RecentSearchHolder>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].type is Header) TYPE_HEADER else TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = items[position]
        val type = itemHolder.type
        // Header rows have nothing to bind, because their click listener is set once when they are
        // created.
        if (type !is Item) return
        val isLast = itemHolder.isLast
        // The cast holds because Item entries report TYPE_ITEM, which onCreateViewHolder builds as
        // a RecentSearchViewHolder.
        holder as RecentSearchViewHolder
        holder.recentSearch = type.recentSearch
        val criteriaAdapter = holder.criteriaAdapter
        // The diff must be computed before the nested list is replaced, since it compares the new
        // criteria with the old contents still in criteriaAdapter.items. A recycled holder then
        // updates only the rows that changed.
        val diffResult = DiffUtil.calculateDiff(
            ListDiffCallback(type.recentSearch.criteria, criteriaAdapter.items)
        )
        criteriaAdapter.items.clear()
        criteriaAdapter.items.addAll(type.recentSearch.criteria)
        diffResult.dispatchUpdatesTo(criteriaAdapter)
        // The last entry shows no divider below it.
        holder.binding.viewDivider.setVisible(!isLast)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding =
                    RecentSearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                HeaderViewHolder(binding.root).also {
                    binding.headerView.setOnIconClickListener { onDeleteSearch.execute() }
                }
            }
            TYPE_ITEM -> RecentSearchViewHolder(
                onRecentSearchClick,
                RecentSearchParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException()
        }
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }
}
