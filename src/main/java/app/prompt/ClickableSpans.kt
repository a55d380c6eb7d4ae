package app.prompt

import android.view.View
import android.widget.TextView
import app.ui.text.applyClickableSpans as applySpans

/** Makes each given phrase of this text tappable, running its action on a tap. */
fun TextView.applyClickableSpans(spans: Array<out Pair<String, () -> Unit>>, underline: Boolean) =
    applySpans(spans.map { (text, action) -> text to View.OnClickListener { action() } }.toTypedArray(), underline)
