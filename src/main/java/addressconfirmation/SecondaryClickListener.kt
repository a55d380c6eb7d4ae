package addressconfirmation

import androidx.navigation.fragment.findNavController
import jaja.co.uk.presentation.screens.more.profile.customerAddress.addressConfirmation.AddressConfirmationFragment

/** "Not my address": back to the address search to pick another one. */
class SecondaryClickListener(private val fragment: AddressConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
