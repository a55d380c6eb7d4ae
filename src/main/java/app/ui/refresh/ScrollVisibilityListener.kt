/*
 * Fades the first and last edge views as a RecyclerView scrolls horizontally. The listener
 * registers itself when constructed, and each scroll posts an AlphaUpdater run to the list.
 */
package app.ui.refresh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class ScrollVisibilityListener(
    private val recyclerView: RecyclerView,
    private val firstView: View?,
    private val lastView: View?
) : RecyclerView.OnScrollListener() {
    init {
        recyclerView.addOnScrollListener(this)
    }

    private val alphaUpdater: () -> Unit = AlphaUpdater()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Removing the pending run before posting keeps at most one queued update, so a burst of
        // scroll events collapses into a single check.
        this.recyclerView.removeCallbacks(alphaUpdater)
        this.recyclerView.post(alphaUpdater)
    }

    // Hides an edge view while the list cannot scroll any further in its direction
    private inner class AlphaUpdater : Function0<Unit> {

        override fun invoke() {
            // Despite their names, both flags are true when the list cannot scroll further that
            // way, which is when the view at that end gets alpha 0.
            val canScrollLeft = !recyclerView.canScrollHorizontally(-1)
            val canScrollRight = !recyclerView.canScrollHorizontally(1)
            if (canScrollLeft) firstView?.alpha = 0f else firstView?.alpha = 1f
            if (canScrollRight) lastView?.alpha = 0f else lastView?.alpha = 1f
        }
    }
}
