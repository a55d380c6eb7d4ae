package common

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import jaja.asda.co.uk.R
import snackbar.SnackBarMargin

/**
 * Shows [message] in a snackbar on [view], [marginBottom] above the bottom edge; with
 * [addClickListener] its OK action runs [actionClicked]. A null view shows nothing.
 */
fun displaySnackBar(
    view: View?, message: String?, actionClicked: () -> Unit,
    addClickListener: Boolean, marginBottom: SnackBarMargin
) {
    view ?: return
    val snackbar = Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG)
    if (addClickListener) {
        snackbar.setAction(R.string.snackbar_ok) { actionClicked() }
    }
    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin += marginBottom.bottomPx }
    snackbar.show()
}
