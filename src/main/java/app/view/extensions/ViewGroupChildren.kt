/*
 * Wraps a ViewGroup as a Sequence; each iteration walks its direct children afresh.
 */
package app.view.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

class ViewGroupChildren(
    private val viewGroup: ViewGroup,
) : Sequence<View> {
    override fun iterator(): Iterator<View> = viewGroup.iterator()
}
