/*
 * Wraps a view callback as a function object that forwards every invocation unchanged.
 */
package app.ui.clicks

import android.view.View

class ClickActionLambda(
    private val action: (view: View) -> Unit,
) : (View) -> Unit {

    override fun invoke(view: View) {
        action.invoke(view)
    }
}
