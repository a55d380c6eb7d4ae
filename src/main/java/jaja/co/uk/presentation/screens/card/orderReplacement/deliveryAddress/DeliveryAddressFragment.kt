/*
 * Shows the customer's current delivery address on a map-based address screen and lets the user
 * confirm or cancel it. Each non-null address in the view model's state is formatted and written
 * into the address text view, with its lines joined by a comma and a line break. The confirm and
 * cancel handlers both receive this fragment. A location error hides the map and shows the
 * no-results view, and clearing markers makes the map visible again.
 */
package jaja.co.uk.presentation.screens.card.orderReplacement.deliveryAddress

import android.view.Gravity
import android.view.View
import app.address.joinAddressLines
import app.card.replacement.CardReplacementViewModel
import app.card.replacement.DeliveryAddressCancelAction
import app.card.replacement.DeliveryAddressConfirmAction
import app.ui.text.setVisible
import app.ui.text.show
import customer.CustomerAddress
import customeraddress.MapAddressFragment
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.DeliveryAddressFragmentBinding
import jaja.co.uk.presentation.common.viewBinding as bindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryAddressFragment: MapAddressFragment() {


    val binding by bindingDelegate(DeliveryAddressFragmentBinding::bind)

    private val viewModelLazy = viewModel<CardReplacementViewModel>()
    val viewModel: CardReplacementViewModel get() = viewModelLazy.value

    override fun onViewReady() {
        // Handlers are attached here, after the view is ready, because the binding they use is
        // only available once the view exists.
        binding.btnGeneralAction.setOnSecondaryClick(DeliveryAddressCancelAction(this))
        binding.btnGeneralAction.setOnPrimaryClick(DeliveryAddressConfirmAction(this))
    }

    override fun getLayoutResId() = R.layout.delivery_address_fragment

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. Null states are
        // skipped, so the last address shown stays on screen.
        viewModelLazy.value.state.observe(viewLifecycleOwner) {
            it?.let { customerAddress ->
                val tvCurrentAddress = binding.vAddress.tvCurrentAddress
                showCustomerAddress(customerAddress, tvCurrentAddress)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // The formatted address spans several lines, and each of them is aligned to the start
        // edge.
        binding.vAddress.tvCurrentAddress.gravity = Gravity.START
    }

    override fun formatAddress(customerAddress: CustomerAddress): String {
        return customerAddress.joinAddressLines(context = requireContext(),
            separator = ",\n")
    }

    override fun showLocationError() {
        binding.vAddress.flMap.visibility = View.GONE
        binding.vAddressNoResults.clNoResults.setVisible(true)
    }

    override fun clearMarkers() {
        binding.vAddress.flMap.show()
    }
}
