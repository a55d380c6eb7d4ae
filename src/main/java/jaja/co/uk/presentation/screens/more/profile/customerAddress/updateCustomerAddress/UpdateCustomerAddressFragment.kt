/*
 * Screen for updating a customer address: the manual-entry row goes to a debounced
 * ContinueClickHandler, and three observers made with the fragment follow the view model's search,
 * clear and formatted-address streams. They subscribe in onPostViewCreated under
 * viewLifecycleOwner, so each subscription ends when the view is destroyed.
 */
package jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress

import cardactivation.ActionObserver
import cardactivation.LiveDataObserver
import app.ui.clicks.setDebouncedClickListener
import customeraddress.UpdateAddressFragment
import app.databinding.AddressSearchBinding
import app.observers.FragmentErrorObserver
import app.updateaddress.ContinueClickHandler
import app.updateaddress.UpdateCustomerAddressViewModel

class UpdateCustomerAddressFragment : UpdateAddressFragment() {
    private val stateObserver = FragmentErrorObserver(this, 1)
    private val searchRequestedEvent = LiveDataObserver(this, 2)
    private val formattedAddressObserver = ActionObserver(this, 2)

    override fun onViewReady() {
        (binding!! as AddressSearchBinding).llTypeManually.setDebouncedClickListener(ContinueClickHandler(this))
    }
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // The cast assumes the inherited viewModel is an UpdateCustomerAddressViewModel; any other
        // type throws ClassCastException here.
        with(viewModel as UpdateCustomerAddressViewModel) {
            searchRequested.observe(viewLifecycleOwner, searchRequestedEvent)
            clearRequested.observe(viewLifecycleOwner, stateObserver)
            formattedAddress.observe(viewLifecycleOwner, formattedAddressObserver)
        }
    }
}
