/*
 * Shows a leaving-app confirmation built from string resources. onLinkClick runs only on confirm,
 * cancel just closes it, and the dialog is not returned.
 */
package app.ui.feedback

import jaja.asda.co.uk.R

fun DialogHelper.showLeavingAppDialog(onLinkClick: () -> Unit) {

    this.showConfirmDialog(
        this.activity.getString(R.string.general_leaving_app_title),
        this.activity.getString(R.string.general_leaving_app_message),
        this.activity.getString(R.string.general_leaving_app_ok_btn),
        this.activity.getString(R.string.general_leaving_app_cancel_btn),
        { onLinkClick() },
        null
    )
}
