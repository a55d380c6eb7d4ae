/*
 * Debounces chat list resizes: each change to the bottom edge cancels the fragment's pending
 * runnable and posts it again 100 ms later, so a burst of changes runs it once.
 */
package app.chat2

import android.view.View
import kotlin.math.abs

class ScrollOnLayoutChangeListener(val fragment: ChatFragment): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Re-schedule the pending runnable whenever the bottom edge moves
        if (abs(oldBottom - bottom) != 0) {
            fragment.binding.rvChat.removeCallbacks(fragment.pendingRunnable)
            fragment.binding.rvChat.postDelayed(fragment.pendingRunnable, 100)
        }
    }
}
