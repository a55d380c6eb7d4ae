/*
 * Click handler that opens the dialer with the support phone number from resources. If no
 * installed app can handle the dial intent, it shows a long toast instead.
 */
package app.support.address

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.support.address.EditAddressSupportFragment

internal class DialSupportPhoneLambda(
  private val fragment: EditAddressSupportFragment
) : (View) -> Unit {

  override fun invoke(view: View) {
    with(fragment.requireContext()) {
      val phoneNumber = getString(R.string.contact_support_phone_number)
      val intent = Intent().apply {
        action = Intent.ACTION_DIAL
        data = Uri.parse("tel:$phoneNumber")
      }
      // A null result means no activity handles ACTION_DIAL, and calling startActivity then would
      // throw ActivityNotFoundException.
      if (intent.resolveActivity(packageManager) == null) {
        Toast.makeText(
            this,
            getString(R.string.general_default_dial_app_not_found),
            Toast.LENGTH_LONG
        )
            .show()
      } else {
        startActivity(intent)
      }
    }
  }
}
