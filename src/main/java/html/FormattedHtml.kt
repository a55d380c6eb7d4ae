package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text read as HTML (links, bold, line breaks), as the screens show it. */
fun String.toFormattedHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
