package accessibility

import android.widget.TextView
import androidx.core.view.ViewCompat

/** Lets a screen reader reach the links of a linkified text as their own actions instead of one
 * node overlapping them. */
fun TextView.disableAccessibilityOverlap() {
    ViewCompat.enableAccessibleClickableSpanSupport(this)
}
