/*
 * Builds and immediately shows Material alert dialogs for the given activity, then returns them so
 * callers can dismiss them later. Every dialog here is non-cancelable, so the user has to press a
 * button to close it. The four-text confirm overload delegates with no cancel callback.
 */
package app.ui.feedback

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogHelper(val activity: Activity) {

    /**
     * Null texts and callbacks are passed through; with a null okClick the button only closes the
     * dialog.
     */
    fun showSimpleDialog(title: String?, message: String?, okBtnText: String?, okClick: (() -> Unit)?): AlertDialog {

        // dialogBuilder holds the created AlertDialog, not the builder.
        val dialogBuilder = MaterialAlertDialogBuilder(this.activity).apply {
            setTitle(title)
            setMessage(message)
            // not cancelable
            setCancelable(false)
            setPositiveButton(okBtnText) { _, _ -> okClick?.invoke() }
        }.create()

        // Shown before returning, so callers get a dialog already on screen.
        dialogBuilder.show()

        return dialogBuilder
    }

    /** A confirm dialog whose cancel button only closes it. */
    fun showConfirmDialog(title: String, message: String, positiveButton: String, negativeButton: String,
                          onPositiveButtonClicked: () -> Unit): AlertDialog =
        showConfirmDialog(title, message, positiveButton, negativeButton, onPositiveButtonClicked, null)

    /**
     * Either callback may be null; each button still closes the dialog, since AlertDialog
     * dismisses on a button press.
     */
    fun showConfirmDialog(title: String, message: String, okBtnText: String, cancelText: String,
                          okClick: (() -> Unit)?, cancelClick: (() -> Unit)?): AlertDialog {

        val dialogBuilder = MaterialAlertDialogBuilder(this.activity).apply {
            setTitle(title)
            setMessage(message)
            // not cancelable
            setCancelable(false)
            setPositiveButton(okBtnText) { _, _ -> okClick?.invoke() }
            setNegativeButton(cancelText) { _, _ -> cancelClick?.invoke() }
        }.create()

        dialogBuilder.show()

        return dialogBuilder
    }
}
