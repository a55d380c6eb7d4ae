/*
 * Opens the edit-phone-number destination, passing the view model's cardholder as a bundle
 * argument.
 */
package app.cardholder.confirmation

import android.os.Bundle
import jaja.asda.co.uk.R

class OpenEditPhoneNumberAction(
    private val fragment: SytaTroConfirmationFragment
) : () -> Unit {

    override fun invoke() {
        Bundle().apply {
            // The destination must read the same key, and SytaTroInfo has to stay Serializable for
            // this call to compile.
            this.putSerializable(
                "additionalCardholderInfo",
                this@OpenEditPhoneNumberAction.fragment.viewModel.cardholder
            )
        }.let {
            this.fragment.navigateTo(
                R.id.editPhoneNumberFragment,
                it
            )
        }
    }
}
