/*
 * Section header tile for the timeline: photo entries show their own section title with the
 * tooltip button hidden, while other entries show the pending label with the button visible. A tap
 * can reach the button in two ways: a normal debounced click, or a raw touch passed in through
 * onHeaderTouch while the header is drawn by StickyHeaderDecoration. Both paths call
 * listener.onTooltipRequested, with window coordinates from the click and screen coordinates from
 * the touch.
 */
package timeline

import android.view.MotionEvent
import app.databinding.CardTileBinding
import app.timeline2.TimelineEntity
import app.timeline2.TimelineEntity.EntryType
import app.ui.clicks.setDebouncedClickListener
import androidx.core.view.isVisible
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import recycler.header.StickyHeaderDecoration

class PendingHeaderViewHolder(
    private val listener: TimelineAdapter.InteractionListener,
    val binding: CardTileBinding
) : org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder(binding.container), StickyHeaderDecoration.HeaderTouchListener {

    init {
        binding.btnPendingTooltip.setDebouncedClickListener {
            // The visibility check keeps a hidden button from opening the tooltip; with loc = (40,
            // 300) and bottom = 60, the request is (40, 360).
            if (binding.btnPendingTooltip.isVisible) {
                val loc = IntArray(2)
                binding.btnPendingTooltip.getLocationInWindow(loc)
                listener.onTooltipRequested(
                    loc[0],
                    loc[1] + binding.btnPendingTooltip.bottom
                )
            }
        }
    }

    fun bind(entity: TimelineEntity) {
        if (entity.type is EntryType.PhotoType) {
            binding.tvTimelineDay.text = entity.sectionTitle
            binding.btnPendingTooltip.setVisible(false)
        } else {
            binding.btnPendingTooltip.setVisible(true)
            binding.tvTimelineDay.text = itemView.context.getString(R.string.timeline_section_pending)
        }
    }

    // The header is drawn detached from its view, so the touch is mapped to screen
    // coordinates and compared against the tooltip button's horizontal bounds.
    override fun onHeaderTouch(e: MotionEvent): Boolean {
        val button = binding.btnPendingTooltip
        return if (button.isVisible) {
            // rawX - x is the touched view's screen offset; with rawX 500, x 100, button.left 350
            // and width 80, the hit range is 750 to 830, so this touch returns false.
            val xOffset = e.rawX - e.x
            val yOffset = e.rawY - e.y
            val left = xOffset + button.left
            val bottom = yOffset + button.bottom
            if (e.rawX >= left && e.rawX <= left + button.width) {
                listener.onTooltipRequested(left.toInt(), bottom.toInt())
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
