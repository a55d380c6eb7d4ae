package spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * By default if an item should not add margin if its last in list.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        // Only the right edge gets spacing, and the last item gets 0 so the row ends flush.
        if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
            outRect.right = spacing
        } else {
            outRect.right = 0
        }
    }

}
