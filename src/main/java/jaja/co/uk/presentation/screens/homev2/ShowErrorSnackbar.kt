/*
 * Shows the home error message as a snackbar with no action and the default margin. The arrears
 * screen calls it when its timeline fails to load.
 */
package jaja.co.uk.presentation.screens.homev2

import jaja.asda.co.uk.R
import snackbar.SnackBarMargin

class ShowErrorSnackbar(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSnackbar(
            view = fragment.requireView(),
            message = fragment.getString(R.string.home_error_message),
            actionClicked = {},
            showAction = false,
            marginBottom = SnackBarMargin.Default()
        )
    }
}
