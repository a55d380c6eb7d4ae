/*
 * Tag row with a remove button whose debounced clicks report the row's position to the listener.
 */
package app.tag

import android.view.View
import android.widget.ImageView
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R

class RemovableTagViewHolder(
    val listener: TagRemoveListener,
    view: View
) : TagViewHolder(view) {

    init {
        view.findViewById<ImageView>(R.id.ivRemoveTag).setDebouncedClickListener {
            // Read when clicked, so it may be RecyclerView.NO_POSITION if the row is no longer
            // bound.
            listener.onRemove(bindingAdapterPosition)
        }
    }

    interface TagRemoveListener {
        fun onRemove(position: Int)
    }
}
