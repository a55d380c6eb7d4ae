/*
 * Handles the saved-passcode hook of the shared passcode screen by showing a change-success
 * snackbar, then calling canNavigateUp.
 */
package jaja.co.uk.presentation.screens.passcode.update

import app.passcode.PasscodeFragmentBase
import jaja.asda.co.uk.R

class UpdatePasscodeFragment : PasscodeFragmentBase() {

    override fun onPasscodeSaved() {
        showSnackbar(message = getString(R.string.change_passcode_success))
        canNavigateUp()
    }
}
