/*
 * Wraps a nullable callback, and invoking it does nothing when action is null.
 */
package app.compose.widgets

class DismissAction(
    val action: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (action != null) {
            action.invoke()
        }
    }
}
