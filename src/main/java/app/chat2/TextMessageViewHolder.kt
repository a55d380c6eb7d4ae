/*
 * Binds a text message's String content, links phone numbers grouped 4-3-4, then applies
 * addLinksToTextView.
 */
package app.chat2

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import extensions.addLinksToTextView
import jaja.asda.co.uk.R
import java.util.regex.Pattern

open class TextMessageViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.tvMessage)

    override fun bind(itemPayload: ChatViewPayload) {
        super.bind(itemPayload)
        val text = itemPayload.message.content?.value as String
        textView.text = text
        val pattern = Pattern.compile("\\d{4} \\d{3} \\d{4}")
        Linkify.addLinks(textView, pattern, "tel://")
        textView.addLinksToTextView()
    }
}
