package addressconfirmation

import jaja.co.uk.presentation.screens.more.profile.customerAddress.addressConfirmation.AddressConfirmationFragment

/** "Confirm": the shown address is sent as the customer's new address. */
class PrimaryClickListener(private val fragment: AddressConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.confirmAddress()
    }
}
