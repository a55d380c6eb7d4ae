/*
 * Shows transaction tags in removable rows whose remove clicks go to the given listener. Items are
 * typed Any, but every bind casts its item to TransactionTag, so the list must hold only tags.
 */
package app.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.TransactionTag
import app.tag.RemovableTagViewHolder.TagRemoveListener
import binding.DiffListAdapter
import jaja.asda.co.uk.R

class TagAdapter(val listener: TagRemoveListener) :
    DiffListAdapter<Any, RecyclerView.ViewHolder>() {
    override fun updateItems(newItems: List<Any>) {
        super.updateItems(newItems)
        // every item is refreshed with the new item count as payload
        this.items.forEachIndexed { index, obj ->
            this.notifyItemChanged(index, this.items.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                val data = this.items[position]
                holder.bind(data as TransactionTag)
            }
        }
    }

    /**
     * The payload is ignored: the row is rebound in full, the same as in the two-argument
     * overload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is TagViewHolder -> {
                val data = this.items[position]
                holder.bind(data as TransactionTag)
            }
        }
    }

    /**
     * Every view type gets a RemovableTagViewHolder, so the TagViewHolder branch in both bind
     * methods always matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RemovableTagViewHolder(
            listener,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_tag, parent, false)
        )


}
