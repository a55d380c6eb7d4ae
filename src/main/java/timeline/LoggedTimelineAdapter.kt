/*
 * Adds view type 3 to TimelineAdapter for the activity entries matched below, inflating the
 * logged-activity layout into a TimelineEntryViewHolder; every other type falls back to the base
 * adapter's holders.
 */
package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.money.AmountFormatter
import app.timeline2.TimelineEntity.EntryType
import app.ui.factory.TimelineEntryViewHolder
import jaja.asda.co.uk.R

/**
 * Keeps its own listener and formatter because the base class holds them privately.
 */
class LoggedTimelineAdapter(
    private val interactionListener: TimelineAdapter.InteractionListener,
    private val formatter: AmountFormatter,
    showCashbackTags: Boolean
) : TimelineAdapter(interactionListener, formatter, showCashbackTags) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            3 -> TimelineEntryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_timeline_logged_activity, parent, false),
                formatter,
                interactionListener
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }

    // Activities whose icon reference is "R" get their own view type.
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        is EntryType.NoteType,
        is EntryType.PhotoType -> {
            // Types 0 to 2 keep the base adapter's meaning, so super.onCreateViewHolder builds
            // their holders.
            0
        }
        is EntryType.WorkoutType -> {
            1
        }
        is EntryType.ActivityType -> when ((items[position].type as EntryType.ActivityType).iconRef) {
            "R" -> 3
            else -> {
                // Other icon references stay type 2 and become LoggedActivityViewHolder rows.
                2
            }
        }

    }
}
