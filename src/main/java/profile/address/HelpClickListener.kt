/*
 * Ignores the clicked view and asks the fragment to navigate with the help action id.
 */
package profile.address

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.profile.customerAddress.currentAddress.CurrentCustomerAddressFragment

class HelpClickListener(private val fragment: CurrentCustomerAddressFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigateTo(R.id.helpAction)
    }
}
