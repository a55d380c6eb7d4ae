/*
 * Shows a sent passcode as a row of dots, taking the message content as the pin length.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import jaja.asda.co.uk.R

class PasscodeSentViewHolder(itemView: View): ChatMessageViewHolder(itemView) {

    override fun bind(itemPayload: ChatViewPayload) {
        super.bind(itemPayload)
        val pinLength = itemPayload.message.content?.value as Int
        val dotsLayout = itemView.findViewById<ViewGroup>(R.id.llPasscodeDots)
        //Clean up
        dotsLayout.removeAllViews()
        // A length of 4 inflates four dots; a length of 0 leaves the row empty.
        for (a in 0 until pinLength) {
            View.inflate(itemView.context, R.layout.item_message_passcode_sent_dot, dotsLayout)
        }
    }

}
