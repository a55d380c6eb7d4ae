/*
 * Confirm-button handler for the date picker dialog that reports the selected date, or falls back
 * to dismissal, and then hides the dialog.
 */
package app.compose.widgets

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class ConfirmClickHandler(
    private val datePickerState: DatePickerState,
    private val onDismiss: () -> Unit,
    private val onConfirm: (selectedDateMillis: Long?) -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With no selection, onDismiss runs instead, so onConfirm never receives null here.
        datePickerState.selectedDateMillis?.let {
            onConfirm(it)
        } ?: onDismiss.invoke()
        showDialog.value = false
    }
}
