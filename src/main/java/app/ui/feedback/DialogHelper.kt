package app.ui.feedback

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import mb.b_2

class DialogHelper(val activity: Activity) {

    fun showSimpleDialog(title: String?, message: String?, okBtnText: String?, okClick: (() -> Unit)?): AlertDialog {

        val dialogBuilder = b_2(this.activity).apply {
            a.d = title
            a.f = message
            // not cancelable
            a.k = false
            h(okBtnText) { _, _ -> okClick?.invoke() }
        }.a()

        // Shown before returning, so the caller gets a dialog already on screen and keeps it only
        // to dismiss it later.
        dialogBuilder.show()

        return dialogBuilder
    }

    fun showConfirmDialog(title: String, message: String, okBtnText: String, cancelText: String,
                          okClick: (() -> Unit)?, cancelClick: (() -> Unit)?): AlertDialog {

        val dialogBuilder = b_2(this.activity).apply {
            a.d = title
            a.f = message
            // not cancelable
            a.k = false
            // A null callback still adds the button; tapping it then calls nothing.
            h(okBtnText) { _, _ -> okClick?.invoke() }
            g(cancelText) { _, _ -> cancelClick?.invoke() }
        }.a()

        dialogBuilder.show()

        return dialogBuilder
    }
}
