/*
 * Manual address entry screen: after the inherited view setup, presses on the form's primary
 * button go to a PrimaryClickHandler bound to this fragment.
 */
package jaja.co.uk.presentation.screens.more.profile.customerAddress.updateManually

import customeraddress.ManualAddressFragment
import app.databinding.AddressFormBindingBase
import updatemanually.PrimaryClickHandler

class UpdateManuallyFragment : ManualAddressFragment() {

    override fun onViewReady() {
        super.onViewReady()
        with((binding!! as AddressFormBindingBase).primaryButton) {
            setOnPrimaryClick(PrimaryClickHandler(this@UpdateManuallyFragment))
        }
    }
}
