package app.view.extensions

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(
    private val viewGroup: ViewGroup,
) : Sequence<View> {
    /**
     * Each call builds a new iterator, so the sequence can be walked more than once.
     */
    override fun iterator(): Iterator<View> = CancelPaymentContinuation(viewGroup)
}
