package recycler.header

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ItemDecoration] which draws a 'sticky' header for the given RecyclerView list.
 *
 * @property headerFilter
 *     A function that takes an adapter position for a RecyclerView and returns true if that
 *     view is the header for its section.
 *
 */
class StickyHeaderDecoration(
    recyclerView: RecyclerView,
    private val headerFilter: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    // Adapter position and view holder of the last built header.
    private var cachedHeader: Pair<Int, RecyclerView.ViewHolder?>? = null

    // Bottom edge of the header as last drawn, in RecyclerView coordinates.
    private var drawnHeaderBottom = 0

    init {
        // Clear that cache when a data change occurs.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Range notifications such as inserts or removals clear the cached header too.
            override fun onChanged() {
                cachedHeader = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                cachedHeader = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                cachedHeader = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                cachedHeader = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                cachedHeader = null
            }
        })

        // Clear the cache when the RecyclerView's layout changes.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            cachedHeader = null
        }

        // Dispatch any touch events on the header to the header if it's the topmost view.
        val onTouchFix = object : RecyclerView.SimpleOnItemTouchListener() {

            // Only an ACTION_DOWN at or above the header's drawn bottom edge is offered to the
            // header, and only when its holder implements HeaderTouchListener.
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
                val (_, holder) = cachedHeader ?: return false
                if (holder == null) return false

                if (event.action == MotionEvent.ACTION_DOWN && event.y <= drawnHeaderBottom) {
                    if (holder !is HeaderTouchListener) return false
                    // Returning true here claims the whole gesture, so the list's children never
                    // see it.
                    return holder.onHeaderTouch(event)
                }
                return false
            }
        }

        recyclerView.addOnItemTouchListener(onTouchFix)
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(canvas, parent, state)

        // Cursor over the topmost view in the recycler view
        val topView = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
            ?: return

        // Resolve the adapter position of the topmost view
        val position = parent.getChildAdapterPosition(topView)
        // A view leaving the adapter has no position, so nothing is drawn for it.
        if (position == RecyclerView.NO_POSITION) return

        // Find the most recent header adapter position relative to the cursor
        // from the current, visible cursor view.
        var iterator: View? = null
        var headerAdapterPosition = position

        parent.adapter?.apply {
            // Walks back from the topmost position to the nearest header. For example, topmost 7
            // with headers at 0 and 5 gives 5. If none is found, this becomes NO_POSITION and
            // nothing is drawn. headerFilter only ever receives values from 0 to position.
            while (!headerFilter(headerAdapterPosition)) {
                headerAdapterPosition--
                if (headerAdapterPosition < 0) {
                    headerAdapterPosition = RecyclerView.NO_POSITION
                    break
                }
            }

            // Build the new sticky header view for the resolved adapter type
            // Reusing the cached header's view holder if possible.
            if (headerAdapterPosition != RecyclerView.NO_POSITION) {
                val type = getItemViewType(headerAdapterPosition)
                val (cachedIndex, holder) = cachedHeader ?: Pair(-1, null)

                // The cached holder is reused only when both the adapter position and the view
                // type still match.
                if (holder != null && cachedIndex == headerAdapterPosition
                    && holder.itemViewType == type
                ) {
                    iterator = holder.itemView
                } else {
                    // This holder is created and bound outside the list and never attached to it,
                    // so it has to be measured and laid out by hand below.
                    val newHolder = parent.adapter?.createViewHolder(parent, type)
                    if (newHolder != null) {
                        @Suppress("UNCHECKED_CAST")
                        val boundAdapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
                        boundAdapter?.onBindViewHolder(newHolder, headerAdapterPosition)
                        val childView = newHolder.itemView

                        // Setup measuring a layout parameters for it
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            parent.width,
                            View.MeasureSpec.EXACTLY
                        )
                        // The height is unspecified so the header takes its natural height. The
                        // width is exactly the parent's width less its horizontal padding.
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(
                            parent.height,
                            View.MeasureSpec.UNSPECIFIED
                        )

                        val childWidthSpec = ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            parent.paddingLeft + parent.paddingRight,
                            childView.layoutParams.width
                        )
                        val childHeightSpec = ViewGroup.getChildMeasureSpec(
                            heightSpec,
                            parent.paddingTop + parent.paddingBottom,
                            childView.layoutParams.height
                        )

                        childView.measure(childWidthSpec, childHeightSpec)
                        // The header is laid out at the origin, so where it appears depends only
                        // on the canvas translation, and its bottom equals its measured height.
                        childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)
                        cachedHeader = Pair(headerAdapterPosition, newHolder)
                    }
                    iterator = newHolder?.itemView
                }
            }
        }

        // Make sure there's a header view for the current section.
        if (iterator == null) return

        // Find the next view that is pinned to the top
        val headerBottom = iterator.bottom + parent.paddingTop
        var viewPinnedToTop: View? = null

        // Finds the first child whose decorated bounds cross the header's lower edge, i.e. the
        // item the header currently overlaps. For example, with paddingTop 0 and header height 48,
        // a child spanning 30..90 is chosen.
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)

            // Find the view that is pinned to the top of the view port
            val childRect = Rect()
            parent.getDecoratedBoundsWithMargins(childView, childRect)
            if (childRect.bottom > headerBottom && childRect.top <= headerBottom) {
                viewPinnedToTop = childView
                break
            }
        }

        // If there are no children pinned to the top, there is nothing to draw.
        if (viewPinnedToTop == null) return;
        // determine whether it's a header
        val pinnedPosition = parent.getChildAdapterPosition(viewPinnedToTop)
        if (pinnedPosition != RecyclerView.NO_POSITION && headerFilter(pinnedPosition)) {
            // When that child is the next section's header, the sticky header is pushed up so its
            // bottom meets the child's top. For example, child top 30 and height 48 put it at
            // -18..30, clipped to the padding-top strip.
            val initialTop = parent.paddingTop

            canvas.save()
            val bottom = initialTop + iterator.height

            val right = canvas.width

            canvas.clipRect(0, initialTop, right, bottom)
            canvas.translate(
                0f,
                (viewPinnedToTop.top - iterator.height).toFloat()
            )
            drawnHeaderBottom = viewPinnedToTop.top
            iterator.draw(canvas)
            canvas.restore()
            return
        }

        // The topmost view is not a header; we need to stuff it into the top
        val initialTop = parent.paddingTop
        canvas.save()
        // Otherwise the header is drawn in full just below the top padding.
        canvas.translate(0f, initialTop.toFloat())
        drawnHeaderBottom = initialTop + iterator.height
        iterator.draw(canvas)
        canvas.restore()
    }

    /**
     * [RecyclerView.ViewHolder]s implementing this interface
     * will receive touch events dispatched to the sticky header item.
     */
    interface HeaderTouchListener {

        /**
         * Return true if you want to completely intercept touch events
         * and prevent them from propagating to the wrapped Adapter.
         *
         * @param event the touch event from a [RecyclerView.OnItemTouchListener]
         * @return whether the event should be intercepted and prevented from propagating
         */
        fun onHeaderTouch(event: MotionEvent): Boolean
    }
}
