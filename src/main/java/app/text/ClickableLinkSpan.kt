/*
 * Span that runs its TermsClickAction when tapped and draws the text underlined in the host view's
 * current text color instead of the link color, optionally bold. Without a text view, the color
 * falls back to 0.
 */
package app.text

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.terms2.TermsClickAction
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView

class ClickableLinkSpan(
    val action: TermsClickAction,
    private val textView: NoPaddingTextView?,
    val bold: Boolean = false,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.linkColor = Color.TRANSPARENT
        ds.color = textView?.currentTextColor ?: 0

        if (bold) {
            ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
}
