/*
 * Displays the customer's current address on a map-based screen and offers either an
 * address-change action or a customer-service help action. It extends MapAddressFragment,
 * supplying the layout, the location-error view and the clearMarkers behaviour. After the view is
 * created, it observes four view-model streams. The address list fills the address text, the
 * currentAddress flag decides the action row, and the confirm and dismiss events each navigate to
 * a different destination.
 */
package jaja.co.uk.presentation.screens.more.profile.customerAddress.currentAddress

import android.view.View
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import profile.address.AddressToggleClickListener
import profile.address.CurrentCustomerAddressViewModel
import profile.address.HelpClickListener
import customeraddress.MapAddressFragment
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentCurrentCustomerAddressBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.text.show
import views.visible

class CurrentCustomerAddressFragment : MapAddressFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_current_customer_address

    /**
     * The map is set to GONE so that it frees its space for the no-results panel.
     */
    override fun showLocationError() {
        binding.vAddress.flMap.visibility = View.GONE
        binding.vAddressNoResults.clNoResults.visible = true
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // A null list is ignored, so the address text keeps whatever it showed before.
        viewModel.addressList.observe(viewLifecycleOwner) { customerAddresses ->
            customerAddresses?.let {
                showCustomerAddress(it, binding.vAddress.tvCurrentAddress)
            }
        }

        // When the address is not fully formed, the button's listener is removed and the row is
        // made INVISIBLE, which keeps its layout space, unlike GONE.
        viewModel.currentAddress.observe(viewLifecycleOwner) { isFullyFormed ->
            binding.run {
                if (!isFullyFormed) {
                    btnNewAddress.setOnClickListener(null)
                    llNewAddress.visibility = View.INVISIBLE
                    tvCantChangeAddress.visible = false
                } else {
                    // Missing arguments or an inactive card send the user to customer service instead.
                    if (arguments?.getBoolean("current_customer_address_is_inactive_card") == false) {
                        llNewAddress.visibility = View.VISIBLE
                        tvCantChangeAddress.visible = false
                        btnNewAddress.text = getString(R.string.current_address_new_address_button_text)
                        llNewAddress.setDebouncedClickListener(AddressToggleClickListener(this@CurrentCustomerAddressFragment))
                    } else {
                        llNewAddress.visibility = View.VISIBLE
                        tvCantChangeAddress.visible = true
                        btnNewAddress.text = getString(R.string.current_address_customer_service)
                        llNewAddress.setDebouncedClickListener(HelpClickListener(this@CurrentCustomerAddressFragment))
                    }
                }
                // The action container becomes visible for every emitted value, whichever branch
                // ran.
                clAddressAction.visibility = View.VISIBLE
            }
        }

        viewModel.onConfirm.observe(viewLifecycleOwner) {
            navigateTo(R.id.actionUpdateCustomerAddress)
        }
        viewModel.onDismiss.observe(viewLifecycleOwner) {
            navigateTo(R.id.updateAddressManuallyAction)
        }
    }

    /**
     * This only calls show on the map container and removes no markers itself.
     */
    override fun clearMarkers() = binding.vAddress.flMap.show()

    private val viewModel: CurrentCustomerAddressViewModel by viewModel()
    /**
     * This exposes the lazily created view model outside the fragment.
     */
    val currentCustomerAddressViewModel get() = viewModel

    val binding by viewBinding(FragmentCurrentCustomerAddressBinding::bind)
}
