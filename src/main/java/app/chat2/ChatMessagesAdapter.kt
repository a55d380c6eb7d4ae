/*
 * Maps each chat message to one of five row layouts by its message type and content type, inflates
 * the matching holder and binds it with the whole list so the holder can look at the row above.
 * getItemViewType and onCreateViewHolder must agree on the numbers 0 to 4, so a new message or
 * content type needs a branch in both.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessage
import app.chat.ChatMessage.MessageType
import app.chat.MessageContent.ContentType
import binding.DiffListAdapter
import jaja.asda.co.uk.R

class ChatMessagesAdapter : DiffListAdapter<Any, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every item must be a ChatMessage even though the adapter is typed on Any; anything else
        // fails this cast.
        val item = items[position] as ChatMessage

        return when (item.type) {
            // A null or unlisted content type throws, for example INCOMING with PASSCODE, while
            // OUTGOING with PASSCODE maps to 2 and the passcode layout.
            MessageType.INCOMING -> when (item.content?.type) {
                ContentType.TEXT -> 0
                ContentType.TITLE -> 4
                else -> throw NoWhenBranchMatchedException()
            }
            MessageType.OUTGOING -> when (item.content?.type) {
                ContentType.TEXT -> 1
                ContentType.PASSCODE -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            MessageType.INCOMING_TYPING -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ErrorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_message_received, parent, false
                )
            )
            1 -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_message_sent, parent, false
                )
            )
            2 -> PasscodeSentViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_message_passcode_sent, parent, false
                )
            )

            3 -> LoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_message_loader, parent, false
                )
            )

            4 -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_message_title, parent, false
                )
            )
            else -> throw IllegalStateException()
        }
    }

    /**
     * The payloads list is not read, so a partial rebind does the same full bind as the
     * two-argument overload; both require each holder to be a ChatMessageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as ChatMessageViewHolder).bind(ChatMessageViewHolder.ChatViewPayload(items[position] as ChatMessage, items as List<ChatMessage>))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatMessageViewHolder).bind(ChatMessageViewHolder.ChatViewPayload(items[position] as ChatMessage, items as List<ChatMessage>))
    }
}
