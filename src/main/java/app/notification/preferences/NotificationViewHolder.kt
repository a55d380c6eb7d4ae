package app.notification.preferences

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the notification preferences list, bound from its payload. */
internal abstract class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(payload: NotificationPreferencesItemPayload)
}
