/*
 * Scroll listener that runs a CalendarView call once its RecyclerView stops scrolling; scroll
 * deltas are ignored.
 */
package pe

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView

class a_2(@JvmField val a: CalendarView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs once scrolling stops, not on every drag or fling step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CalendarView.o0(a).d()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

}
