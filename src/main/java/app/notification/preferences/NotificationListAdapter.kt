/*
 * Feeds the list of preference items to a RecyclerView. Each item's subtype picks a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the item, with a
 * flag saying whether it ends its section, to that holder's bind. All holders share one Listener,
 * through which switch toggles, refreshes and link taps leave the list.
 */
package app.notification.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import agreement.AgreementParam
import app.notification2.ContentBlock as NotificationParamListItem
import app.databinding.ParamBinding
import app.databinding.TypedViewBinding
import binding.DiffListAdapter
import jaja.asda.co.uk.R

internal class NotificationListAdapter(
    private val listener: Listener
) : DiffListAdapter<NotificationParamListItem, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it covers every subtype. A new subtype needs a number
        // here and a matching branch in onCreateViewHolder.
        return when (items[position]) {
            is NotificationParamListItem.Description -> 3
            is NotificationParamListItem.Header -> 1
            is NotificationParamListItem.Param -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val notificationHolder = holder as NotificationViewHolder
            // A section ends at the last item or where the next item is not a parameter
            notificationHolder.bind(NotificationPreferencesItemPayload(
                item = items[position],
                lastInSection = when {
                    // This check comes first so the lookup of the next item never reads past the
                    // end of the list.
                    position == items.size - 1 -> true
                    // For the list [Header, Param, Param, Header, Param], position 2 ends a
                    // section because a Header follows it, and position 4 ends one because it is
                    // the last item.
                    if (items[position + 1] is NotificationParamListItem.Param) false else true -> true
                    else -> false
                }))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> HeaderViewHolder(TypedViewBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_notification_param_header,
                    parent, false
                ))
            )
            2 -> ParamViewHolder(
                listener,
                ParamBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_notification_param,
                        parent,
                        false
                    )
                )
            )
            3 -> {
                DescriptionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_notification_param_description,
                        parent,
                        false
                    ), listener
                )
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * onParamToggled returns whether the change is accepted. On false, ParamViewHolder switches
     * the toggle back.
     */
    interface Listener {
        fun onParamToggled(param: AgreementParam, value: Boolean): Boolean
        fun onRefresh()
        fun onLinkClicked(title: String, url: String)
    }
}
