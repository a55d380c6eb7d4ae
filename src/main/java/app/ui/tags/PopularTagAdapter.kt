/*
 * Shows popular tags with a leading hash and passes clicks to a PopularTagListener that every
 * created holder receives. Binding stores the tag on the holder for its click handler.
 */
package app.ui.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.DiffListAdapter
import app.databinding.ItemPopularTagBinding

class PopularTagAdapter(val listener: PopularTagListener): DiffListAdapter<String, PopularTagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularTagViewHolder =
        PopularTagViewHolder(listener, ItemPopularTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onBindViewHolder(holder: PopularTagViewHolder, position: Int) {
        val tag = items[position]
        holder.tag = tag
        // For tag "kotlin" the label reads "#kotlin", while the stored tag keeps no hash, so
        // onTagClick receives "kotlin".
        holder.binding.tvPopularTagName.text = "#$tag"
    }

    interface PopularTagListener {
        fun onTagClick(tag: String)
    }
}
