/*
 * Link span that styles like URLSpan, then clears the underline that super set.
 */
package ui.view

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(
    url: String
) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
