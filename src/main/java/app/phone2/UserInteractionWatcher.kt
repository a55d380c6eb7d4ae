/*
 * Forwards each text edit in a view to its hosting activity as a user interaction, so activity
 * logic tied to onUserInteraction also sees typing.
 */
package app.phone2

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View

/** Reports each text change of [view] to its activity as a user interaction (onUserInteraction). */
class UserInteractionWatcher(private val view: View) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val context = view.context
        // A theme wrapper is unwrapped one level only; a context that is neither an activity nor
        // such a wrapper gets no call.
        if (context is Activity) {
            context.onUserInteraction()
        } else if (context is ContextThemeWrapper && context.baseContext is Activity) {
            (context.baseContext as Activity).onUserInteraction()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
