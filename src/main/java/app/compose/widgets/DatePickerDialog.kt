package app.compose.widgets

import androidx.compose.material.TextButton
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

/**
 * Composable function for a DatePickerDialog
 *
 * @param onDismiss called when the dialog is dismissed, or confirmed without a selected date
 * @param onConfirm function with the selected date in ms
 * @param selectableDates decides whether a date can be selected; all dates are selectable by default
 * @param title optional title text of the picker
 * @param show whether the picker shows its mode toggle
 * @param initialDateMillis date in ms that is initially selected and displayed
 * @param confirmText label of the confirm button
 * @param dismissText label of the dismiss button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("FunctionNaming")
fun DatePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (selectedDateMillis: Long?) -> Unit,
    selectableDates: (Long) -> Boolean = AllDatesSelectable.ALWAYS_SELECTABLE,
    title: String? = null,
    show: Boolean = true,
    initialDateMillis: Long? = null,
    confirmText: String = stringResource(android.R.string.ok),
    dismissText: String = stringResource(android.R.string.cancel)
) {
    // Visibility is held here, so once any path closes the dialog it stays hidden until this
    // remembered state is forgotten.
    var showDialog = remember { mutableStateOf(true) }
    // initialDateMillis only seeds the selection; the user's pick then lives in datePickerState.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDateMillis,
        selectableDates = remember(selectableDates) {
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long) = selectableDates(utcTimeMillis)
            }
        }
    )
    if (showDialog.value) {
        // A back press or outside tap hides the dialog first, then calls onDismiss.
        androidx.compose.material3.DatePickerDialog(
            onDismissRequest = {
                showDialog.value = false
                onDismiss.invoke()
            },
            confirmButton = {
                TextButton(onClick = remember(datePickerState, onConfirm, onDismiss, showDialog) {
                    ConfirmClickHandler(
                        datePickerState = datePickerState,
                        onDismiss = onDismiss,
                        onConfirm = onConfirm,
                        showDialog = showDialog
                    )
                }
                ) {
                    ActionTextContent(text = confirmText)
                }
            },
            dismissButton = {
                TextButton(onClick = remember(showDialog, onDismiss) {
                    DismissClickHandler(
                        onDismiss = onDismiss,
                        showDialog = showDialog
                    )
                }
                ) {
                    ActionTextContent(text = dismissText)
                }
            }
        ) {
            // The show parameter controls only the mode toggle, not whether the dialog appears. A
            // null title falls back to the picker's default title.
            DatePicker(
                state = datePickerState,
                title = {
                    if (title != null) {
                        TitleTextContent(text = title)
                    } else {
                        DatePickerDefaults.DatePickerTitle(displayMode = datePickerState.displayMode)
                    }
                },
                showModeToggle = show
            )
        }
    }
}
