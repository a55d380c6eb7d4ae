package snackbar

import android.view.View
import common.displaySnackBar

/** The look of a message shown by [showSnackbar]: a hint is the plain bottom message. */
enum class SnackbarStyle {
    HINT,
}

/** The button a message shown by [showSnackbar] offers when it has one. */
sealed class SnackbarAction(val onClick: () -> Unit) {
    object None : SnackbarAction({})
}

/** Shows [message] at the bottom of [view]'s window; with [withAction], its button runs [action]. */
fun showSnackbar(view: View, message: String, style: SnackbarStyle, withAction: Boolean, action: SnackbarAction) {
    when (style) {
        SnackbarStyle.HINT -> displaySnackBar(view, message, action.onClick, withAction, SnackBarMargin.Default())
    }
}
