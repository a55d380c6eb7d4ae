package binding

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class DiffListAdapter<Item, ViewHolder : RecyclerView.ViewHolder>
    : RecyclerView.Adapter<ViewHolder>() {

    val items = ArrayList<Item>()

    override fun getItemCount() = items.size

    /**
     * The returned callback reads the live items list, so callers must compute the diff before
     * changing items.
     */
    open fun createDiffCallback(
        oldItems: ArrayList<Item>,
        newItems: List<Item>
    ): DiffUtil.Callback {
        return ListDiffCallback(
            oldList = items,
            newList = newItems
        )
    }

    open fun updateItems(
        newItems: List<Item>
    ) {
        // The diff must be calculated before items is cleared, because the callback compares
        // against this same list.
        val diffResult = DiffUtil.calculateDiff(
            createDiffCallback(
                items,
                newItems
            )
        )
        items.clear()
        items.addAll(
            newItems
        )
        diffResult.dispatchUpdatesTo(
            this
        )
    }

    open fun setItems(items: List<Item>) {
        // An empty adapter has nothing to diff against, so it gets a full refresh.
        if (itemCount == 0) {
            replaceItems(
                items
            )
        } else {
            updateItems(
                items
            )
        }
    }

    /** The item at [position], under the name ListAdapter gives it. */
    fun getItem(position: Int): Item = items[position]

    /** The items shown, under the name ListAdapter gives them. */
    val currentList: List<Item> get() = items

    /** Shows [items], under the name ListAdapter gives this. */
    fun submitList(items: List<Item>) = setItems(items)

    /** Shows [items] (the name the search screens use). */
    fun submitItems(items: List<Item>) = setItems(items)

    fun replaceItems(
        items: List<Item>
    ) {
        this.items.clear()
        this.items.addAll(
            items
        )
        // Full refresh with no per-item animations.
        this.notifyDataSetChanged()
    }
}
