/*
 * Dismiss-button handler that hides the dialog state first, then notifies the caller through
 * onDismiss.
 */
package app.compose.widgets

import androidx.compose.runtime.MutableState

internal class DismissClickHandler(
    private val onDismiss: () -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onDismiss.invoke()
    }
}
