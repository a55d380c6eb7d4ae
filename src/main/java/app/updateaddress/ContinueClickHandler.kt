/*
 * Handles a continue click by hiding the keyboard, then posting searchRequested if the query field
 * has text, or clearRequested if it is empty.
 */
package app.updateaddress

import android.view.View
import jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress.UpdateCustomerAddressFragment
import ui.view.valueOrEmpty

internal class ContinueClickHandler(private val fragment: UpdateCustomerAddressFragment) :
    (View) -> Unit {
    override fun invoke(view: View) = with(fragment) {
        hideKeyboard()
        viewModel.run {
            // Whitespace-only text counts as non-empty here, unlike the isBlank checks in the view
            // model.
            if (queryField.valueOrEmpty.isNotEmpty()) {
                searchRequested.postValue(null)
            } else {
                clearRequested.postValue(null)
            }
        }
    }
}
