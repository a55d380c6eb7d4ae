package extensions

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView

/**
 * Makes web addresses and e-mail addresses in the text tappable, keeping links already set.
 */
fun TextView.addLinksToTextView() {
    Linkify.addLinks(this, Patterns.WEB_URL, null)
    Linkify.addLinks(this, Patterns.EMAIL_ADDRESS, "mailto:")
    movementMethod = LinkMovementMethod.getInstance()
}
