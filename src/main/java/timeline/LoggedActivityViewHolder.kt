/*
 * Fills an activity row from an AccountActivity with its heading, body and a UTC clock time, sets
 * the default transaction icon and hides the annotation.
 */
package timeline

import android.view.View
import androidx.core.view.isVisible
import app.timeline2.TimelineEntity
import account.timeline.AccountActivity
import jaja.asda.co.uk.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LoggedActivityViewHolder(view: View) : BaseActivityViewHolder(view) {

    override fun bind(timelineEntity: TimelineEntity) {
        // Throws ClassCastException if the entry holds anything other than an AccountActivity.
        val activity = timelineEntity.entity as AccountActivity
        headingView.text = activity.header
        bodyView.text = activity.body
        val date = activity.creationDate
        // A new formatter is made on each bind; a creation time of 15:05 UTC shows as "3:05 PM".
        val dateFormat = SimpleDateFormat("h:mm a", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        timeView.text = dateFormat.format(date)
        iconView.setImageResource(R.drawable.transaction_default_icon)
        annotationView.isVisible = false
    }
}
