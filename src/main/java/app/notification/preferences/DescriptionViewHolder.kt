/*
 * Shows the description item as a text view in which two privacy phrases become clickable, and
 * sends taps on them to the adapter listener.
 */
package app.notification.preferences

import android.view.View
import android.widget.TextView
import app.notification2.ContentBlock as NotificationParamListItem
import jaja.asda.co.uk.R
import app.prompt.applyClickableSpans

internal class DescriptionViewHolder
    (
    view: View,
    private val listener: NotificationListAdapter.Listener
) : NotificationViewHolder(view) {

    override fun bind(payload: NotificationPreferencesItemPayload) {
        val context = itemView.context
        // The item view itself is cast to TextView, so the description layout's root must be a
        // TextView.
        val textView = itemView as TextView
        textView.text = (payload.item as NotificationParamListItem.Description).description
        val privacyPolicy = context.getString(R.string.notification_preferences_privacy_policy)
        val privacyNotice = context.getString(R.string.notification_preferences_privacy_notice)
        (itemView as TextView).applyClickableSpans(
            arrayOf(
                privacyPolicy to { listener.onLinkClicked(privacyPolicy, context.getString(R.string.privacy_policy_url)) },
                privacyNotice to { listener.onRefresh() }
            ),
            true
        )
    }

    companion object {

        const val DESCRIPTION_VIEW_TYPE = 0
    }
}
