/*
 * Kotlin extensions that set or read a View's visibility and top margin.
 */
package app.ui.text

import android.view.View
import android.view.ViewGroup

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.setGoneOrInvisible(goneOrInvisible: Boolean) {
    // Never VISIBLE: true gives GONE, false gives INVISIBLE.
    val visibility = if (goneOrInvisible) View.GONE else View.INVISIBLE
    this.visibility = visibility
}

fun View.setTopMargin(topMarginPx: Float) {
    // Throws ClassCastException unless the parent uses margin params; reassigning them requests a
    // new layout, and 12.7 px becomes 12.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMarginPx.toInt()
    this.layoutParams = params
}

/** True takes the view out of the layout (GONE); false shows it. */
fun View.setGone(gone: Boolean) {
    this.visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    this.visibility = visibility
}
