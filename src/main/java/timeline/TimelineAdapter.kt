/*
 * Abstract RecyclerView adapter for the timeline entries held in items. updateItems diffs a new
 * list against the current one, replaces the contents and dispatches the changes. getItemViewType
 * maps each entry type to 0, 1 or 2, onCreateViewHolder turns those numbers into header,
 * transaction or logged-activity holders, and onBindViewHolder binds by holder class. A subclass
 * that adds a view type must override both getItemViewType and onCreateViewHolder so that the two
 * agree.
 */
package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTileBinding
import app.databinding.TransactionItemBinding
import app.money.AmountFormatter
import app.timeline2.TimelineEntity
import app.timeline2.TimelineEntity.EntryType
import binding.ListDiffCallback
import jaja.asda.co.uk.R

abstract class TimelineAdapter(
    private val interactionListener: InteractionListener,
    private val amountFormatter: AmountFormatter,
    private val showCashbackTags: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<TimelineEntity>()

    fun updateItems(newSectionList: MutableList<TimelineEntity>) {
        // oldSections is the same list as items, so the diff must be calculated before it is
        // cleared; the updates are dispatched only after the new entries are in place, so the
        // RecyclerView reads the new data when it is notified.
        val oldSections = items
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldSections, newSectionList))
        oldSections.clear()
        oldSections.addAll(newSectionList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        EntryType.PhotoType,
        EntryType.NoteType -> 0
        EntryType.WorkoutType -> 1
        is EntryType.ActivityType -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> {
                val item = items[position]
                // Only the final row hides its divider; with 5 items that is position 4.
                val last = position == items.size - 1
                holder.bindTransaction(item, last)
            }
            is BaseActivityViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
            is PendingHeaderViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
        }
    }

    /**
     * Numbers other than 0, 1 and 2 throw IllegalStateException, so a subclass returning a new
     * type must handle it before calling this.
     */
    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> PendingHeaderViewHolder(
                interactionListener,
                CardTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> TransactionViewHolder(
                amountFormatter,
                interactionListener,
                showCashbackTags,
                TransactionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> LoggedActivityViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_timeline_logged_activity, parent, false)
            )
            else -> throw IllegalStateException()
        }

    interface InteractionListener {
        fun onItemClicked(item: TimelineEntity)
        fun onTooltipRequested(x: Int, y: Int)
    }
}
