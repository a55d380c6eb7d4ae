/*
 * Reads the view model's eligibility on click. It posts to onConfirm when the customer is eligible
 * and to onDismiss when not. While isEligible is still null, because no result has been posted
 * yet, the click does nothing.
 */
package profile.address

import android.view.View
import jaja.co.uk.presentation.screens.more.profile.customerAddress.currentAddress.CurrentCustomerAddressFragment

class AddressToggleClickListener(private val fragment: CurrentCustomerAddressFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val currentCustomerAddressViewModel = fragment.currentCustomerAddressViewModel
        val eligible = currentCustomerAddressViewModel.isEligible.value
        if (eligible != null)
            if (eligible)
                currentCustomerAddressViewModel.onConfirm.postValue(Unit)
            else
                currentCustomerAddressViewModel.onDismiss.postValue(Unit)

    }
}
