package app.viewmodels

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.verification.results.ui.IdvVerificationResultsFragment

private const val dialingScheme = "tel:"

class DialPhoneNumberAction(
    private val fragment: IdvVerificationResultsFragment,
): (String) -> Unit {
    override fun invoke(phoneNumber: String){
        with(fragment.requireContext()) {
            val dialIntent = Intent().apply {
                action = Intent.ACTION_DIAL
                data = Uri.parse(dialingScheme + phoneNumber)
            }
            // Without an app that can dial, only tell the user
            if (dialIntent.resolveActivity(packageManager) == null) {
                Toast.makeText(
                    this,
                    getString(R.string.general_default_dial_app_not_found),
                    Toast.LENGTH_LONG,
                ).show()
            } else {
                startActivity(dialIntent)
            }
        }
    }
}
