/*
 * Shows a list of tag items in a RecyclerView, where an item of type INPUT becomes an editable
 * field and every other item becomes a removable tag. Both bind overloads do the same full bind,
 * and the input field's hint depends on how many items the list holds. After each list update,
 * updateItems rebinds the last position, so that row is redrawn even when the diff sees no change.
 */
package app.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tag.RemovableTagViewHolder
import app.tag.TagViewHolder
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import jaja.asda.co.uk.databinding.ItemMyTagInputBinding
import taginput.TagItem

/**
 * Each view holder it creates receives one of these listeners, and the items list is inherited
 * from DiffListAdapter.
 */
class TagInputAdapter(
    private val insertListener: TagInputViewHolder.TagInputListener,
    private val removeListener: RemovableTagViewHolder.TagRemoveListener
) :
    DiffListAdapter<TagItem, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagInputViewHolder) {
            val visibleTagCount = items.size
            holder.editText.apply {
                // Two or more items give a single-space hint, which hides the prompt, while one
                // item shows the add-tag prompt.
                hint = if (visibleTagCount > 1) {
                    " "
                } else {
                    context.getString(R.string.transaction_tags_add_tag_hint)
                }
            }
        } else if (holder is TagViewHolder) {
            val item = items[position]
            // Non-input items must carry a tag, because a null tag throws here.
            val tagText = item.tag!!
            holder.bind(tagText)
        }
    }

    /**
     * The payloads are ignored, so a payload notification such as the one from updateItems still
     * runs the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is TagInputViewHolder) {
            val visibleTagCount = items.size
            holder.editText.apply {
                hint = if (visibleTagCount > 1) {
                    " "
                } else {
                    context.getString(R.string.transaction_tags_add_tag_hint)
                }
            }
        } else if (holder is TagViewHolder) {
            val item = items[position]
            val tagText = item.tag!!
            holder.bind(tagText)
        }
    }

    override fun updateItems(newItems: List<TagItem>) {
        super.updateItems(newItems)

        // Notify the last position too, with the current item count as payload.
        notifyItemChanged(newItems.size - 1, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_INPUT -> {
                val binding = ItemMyTagInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TagInputViewHolder(insertListener, binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.item_tag, parent, false)
                RemovableTagViewHolder(removeListener, view)
            }
        }
    }

    /**
     * Any non-input item falls back to the parent's type and so takes the else branch in
     * onCreateViewHolder, which means TYPE_INPUT must differ from any type the parent returns.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == TagItem.Type.INPUT) {
            TYPE_INPUT
        } else {
            super.getItemViewType(position)
        }
    }

    companion object {
        const val TYPE_INPUT = 3
    }
}
