/*
 * Binds a chat row by setting its top margin from the type of the message just above it and
 * tagging the view with its adapter position; bind is open so row-specific subclasses can extend
 * it.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessage
import app.chat.ChatMessage.MessageType
import jaja.asda.co.uk.R

open class ChatMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(payload: ChatViewPayload) {
        val itemView: View = itemView
        val itemViewLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (adapterPosition == 0) {
            itemViewLayoutParams.topMargin = 0
        } else {
            // Consecutive messages of the same side sit closer together
            val previousType = payload.items[adapterPosition - 1].type
            // Example: INCOMING followed by INCOMING_TYPING gets s4, while OUTGOING followed by
            // INCOMING gets s12; getDimension returns pixels and toInt drops the fraction.
            itemViewLayoutParams.topMargin = (if (previousType == payload.message.type ||
                (previousType == MessageType.INCOMING && payload.message.type == MessageType.INCOMING_TYPING)
            ) sp4 else sp12).toInt()
        }

        itemView.layoutParams = itemViewLayoutParams
        // The tag reads message_3 for the fourth row.
        itemView.tag = "message_${adapterPosition}"
    }

    data class ChatViewPayload(val message: ChatMessage, val items: List<ChatMessage>)

    private val sp4: Float get() = itemView.context.resources.getDimension(R.dimen.s4)
    private val sp12: Float get() = itemView.context.resources.getDimension(R.dimen.s12)
}
