/*
 * Sets a section header's title by mapping the header key of a Header item to a localized string.
 */
package app.notification.preferences

import app.notification2.ContentBlock as NotificationParamListItem
import app.databinding.TypedViewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView

internal class HeaderViewHolder(private val binding: TypedViewBinding) : NotificationViewHolder((binding.root)) {

    override fun bind(payload: NotificationPreferencesItemPayload) {

        (binding.firstView as HeaderView).title = (
            when ((payload.item as NotificationParamListItem.Header).header) {
                "notification" -> itemView.context.getString(R.string.notification_preferences_setting)
                "marketing" -> itemView.context.getString(R.string.notification_preferences_offers)
                "finMarketing" -> itemView.context.getString(R.string.notification_preferences_financial_products)
                else -> ""
            })
    }
}
