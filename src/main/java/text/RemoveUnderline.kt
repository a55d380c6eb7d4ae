package text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import ui.view.NoUnderlineUrlSpan

/**
 * Replaces each link of the text with one drawn without underline, keeping its range and URL.
 */
fun TextView.removeUnderline() {
    val spannable = SpannableString(text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(NoUnderlineUrlSpan(span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}
