/*
 * Holds one popular-tag row and reports its debounced clicks with whichever tag was bound last.
 */
package app.ui.tags

import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.setDebouncedClickListener
import app.databinding.ItemPopularTagBinding

class PopularTagViewHolder(val listener: PopularTagAdapter.PopularTagListener, val binding: ItemPopularTagBinding):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in onBindViewHolder; read only when a click arrives.
     */
    lateinit var tag: String

    init {
        binding.tvPopularTagName.setDebouncedClickListener { listener.onTagClick(tag) }
    }
}
