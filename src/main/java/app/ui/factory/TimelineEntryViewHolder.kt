/*
 * Binds one reward entry of the timeline: heading, reward icons, formatted cashback body and time.
 * Row clicks are debounced and forwarded to the listener with the bound entity.
 */
package app.ui.factory

import account.timeline.AccountActivity
import android.view.View
import timeformat.formatDateInZone
import app.money.AmountFormatter
import app.timeline2.TimelineEntity
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R
import java.text.SimpleDateFormat
import java.util.Locale
import timeline.BaseActivityViewHolder
import timeline.TimelineAdapter.InteractionListener

class TimelineEntryViewHolder(
    private val rootView: View,
    private val amountFormatter: AmountFormatter,
    private val interactionListener: InteractionListener
) : BaseActivityViewHolder(rootView) {

    private lateinit var item : TimelineEntity

    init {
        // The item is read at click time, so bind must run first; a click before binding throws
        // because the lateinit field is still unset.
        rootView.setDebouncedClickListener {
            interactionListener.onItemClicked(item)
        }
    }

    override fun bind(timelineEntity: TimelineEntity) {
        item = timelineEntity
        // Any entity that is not an AccountActivity throws ClassCastException here.
        val activity = timelineEntity.entity as AccountActivity
        headingView.text = activity.header
        annotationView.setImageResource(R.drawable.ic_timeline_annotation_reward)
        iconView.setImageResource(R.drawable.ic_timeline_asda_rewards)
        // A null amount is formatted as 0.0 and inserted into the string resource.
        bodyView.text = rootView.resources.getString(R.string.cashback_timeline_reward_body).format(
            amountFormatter(activity.amount ?: 0.0)
        )
        val date = activity.creationDate
        // Hour and minute are formatted in the UTC zone with an AM/PM marker, for example 2:05 PM.
        timeView.text = SimpleDateFormat("h:mm a", Locale.US).formatDateInZone(timeZone = "UTC", date)
        backgroundView.clipToOutline = true
    }
}
