/*
 * Makes substrings of a TextView's text clickable, each calling its own listener when tapped.
 * Pairs are matched in order, each search beginning one character after the previous match's
 * start. LinkMovementMethod is installed so taps reach the spans. A colour-resource setter and
 * TextView extension wrappers share the file.
 */
package app.ui.text

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

object TextLinkHelper {
    @JvmStatic
    fun applyClickableSpans(view: TextView, spans: Array<out Pair<String, View.OnClickListener>>, underline: Boolean) {
        val spannableString = SpannableString(view.text)
        // Starts at -1 so the first search begins at index 0; in "a and b and c", two "and" pairs
        // match at 2 and then at 8.
        var lastIndex = -1
        
        for (spanInfo in spans) {
            val span = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = underline
                }
                
                override fun onClick(widget: View) {
                    val tv = widget as TextView
                    val spannable = tv.text as Spannable
                    // Collapses any selection left after the tap to index 0 before the listener
                    // runs.
                    Selection.setSelection(spannable, 0)
                    tv.invalidate()
                    spanInfo.second.onClick(tv)
                }
            }
            
            val text = view.text.toString()
            // Each link is searched for after the previous match
            val startIndex = text.indexOf(
                spanInfo.first,
                lastIndex + 1,
                false
            )
            
            if (startIndex != -1) {
                val endIndex = startIndex + spanInfo.first.length
                spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A missed match stores -1, so the next pair searches from the start again; searches
            // are case-sensitive.
            lastIndex = startIndex
        }
        
        view.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the view's text a Spannable, which the cast in onClick relies on.
        view.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
    
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, colorRes))
    }
}

fun TextView.applyClickableSpans(spans: Array<out Pair<String, View.OnClickListener>>, underline: Boolean) =
    TextLinkHelper.applyClickableSpans(this, spans, underline)

fun TextView.setTextColorRes(colorRes: Int) = TextLinkHelper.setTextColorRes(this, colorRes)
