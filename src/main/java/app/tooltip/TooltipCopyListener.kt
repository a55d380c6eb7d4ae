/*
 * Long-click handler that TooltipPopup attaches to its tooltip view. When the popup's copyEnabled
 * flag is set, it copies the tooltip's current text to the clipboard as plain text and shows a
 * short toast.
 */
package app.tooltip

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.ui.refresh.TooltipView
import jaja.asda.co.uk.R

class TooltipCopyListener(
    private val owner: TooltipPopup,
    private val tooltip: TooltipView
) : View.OnLongClickListener {

    override fun onLongClick(
        v: View?
    ): Boolean {

        if (!owner.copyEnabled) {
            // Returning false leaves the long click unconsumed.
            return false
        }

        // Copy the tooltip text to the clipboard
        val context = tooltip.context
        // The text is read at click time, not when the listener is created.
        val text = tooltip.text.toString()
        // With the nullable cast, a missing clipboard service skips the copy, yet the toast still
        // shows and the click is consumed.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("text", text))

        // Show the toast
        Toast.makeText(
            tooltip.context,
            tooltip.context.getString(R.string.timeline_tooltip_pending_copied),
            Toast.LENGTH_SHORT
        ).show()

        return true
    }
}
