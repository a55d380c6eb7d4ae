/*
 * Holds one region row's binding and, when the row is tapped, reports the region of its current
 * item.
 */
package region

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowBinding

class RegionViewHolder(
    val binding: ItemRowBinding,
    listener: RegionAdapter.RegionSelectListener
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var item: PhoneDetails

    init {
        // The item must be bound before the first tap, or reading the lateinit throws
        // UninitializedPropertyAccessException.
        itemView.setOnClickListener {
            listener.onRegionSelected(item.region)
        }
    }

    companion object {
        const val viewType: Int = 0
    }
}
