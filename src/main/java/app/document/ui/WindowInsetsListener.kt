/*
 * Stores the top system window inset in the activity's counter, passes it to onStateChanged and
 * returns the insets unchanged.
 */
package app.document.ui

import android.view.View
import android.view.WindowInsets

class WindowInsetsListener(
    val caller: CommonActivity,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        caller.counter = insets.systemWindowInsetTop
        caller.onStateChanged(caller.counter)
        return insets
    }
}
