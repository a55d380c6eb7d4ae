/*
 * Binds one recent-search row and reports taps on it to a callback. A tap on the row root, on the
 * arrow, or anywhere in the nested criteria list each reaches the callback. Taps in the nested
 * list are caught by a gesture detector, which is fed from the item touch listener this holder
 * installs on that list. The adapter must set recentSearch before any tap is handled.
 */
package smartsearch

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentSearchParentBinding
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.domain.entity.RecentSearch
import listeners.RecentSearchClickListener

internal class RecentSearchViewHolder(
    onRecentSearchClick: RecentSearchCallback,
    val binding: RecentSearchParentBinding
) : RecyclerView.ViewHolder(binding.root), RecyclerView.OnItemTouchListener {

    private class TapListener(private val onTap: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTap()
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Reset on each bind and read only when a tap happens, so the click lambdas report whichever
     * search the holder shows at that moment. A tap before the first bind would throw.
     */
    lateinit var recentSearch: RecentSearch

    // Taps on the criteria list also open the recent search.
    private val gestureDetector = GestureDetectorCompat(
        itemView.context,
        TapListener {
            onRecentSearchClick.onRecentSearchSelected(recentSearch)
        }
    )
    val criteriaAdapter = CriteriaAdapter()

    init {
        binding.root.setDebouncedClickListener { onRecentSearchClick.onRecentSearchSelected(recentSearch) }
        binding.imgArrow.setOnClickListener(RecentSearchClickListener(1, onRecentSearchClick, this))
        with(binding.rvSearchCriteria) {
            adapter = criteriaAdapter
            addOnItemTouchListener(this@RecentSearchViewHolder)
        }
    }

    /**
     * Every touch reaches the detector, but returning false leaves the criteria list to scroll and
     * handle its own touches. onSingleTapConfirmed fires only once a tap is known not to be the
     * start of a double tap.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
