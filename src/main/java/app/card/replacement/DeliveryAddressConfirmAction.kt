/*
 * When the view model holds an address, joins its parts with commas into a string resource and
 * returns it to the caller as an OK result.
 */
package app.card.replacement

import android.app.Activity
import android.content.Intent
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.orderReplacement.deliveryAddress.DeliveryAddressFragment
import app.address.formatAddress

class DeliveryAddressConfirmAction(
    private val fragment : DeliveryAddressFragment
) : Function0<Unit> {

    override fun invoke() {
        val value = fragment.viewModel.state.value
        // With no address loaded yet the tap is ignored and the screen stays open.
        if (value != null) {
            val intent = Intent()
            intent.putExtra("paramAddress", fragment.getString(R.string.delivery_address_my_address, formatAddress(value, fragment.requireContext(), ", ")))
            // The caller reads the formatted address from "paramAddress".
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
            fragment.activity?.finish()
        }
    }
}
