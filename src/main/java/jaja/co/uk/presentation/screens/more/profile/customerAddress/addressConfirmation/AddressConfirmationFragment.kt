/*
 * Shows a customer address taken from the fragment arguments so the user can confirm it, with a
 * map handled by MapAddressFragment. During setup the address is formatted, shown as text and sent
 * to mapViewModel to look up coordinates. A failed lookup swaps the map for a no-results view.
 * confirmAddress passes the address to the view model, and any emission of addressLiveData then
 * leaves the flow.
 */
package jaja.co.uk.presentation.screens.more.profile.customerAddress.addressConfirmation

import addressconfirmation.AddressConfirmationViewModel
import addressconfirmation.PrimaryClickListener
import addressconfirmation.SecondaryClickListener
import android.view.View
import androidx.lifecycle.Observer
import app.money.AddressFormatter
import app.ui.text.setVisible
import app.ui.text.show
import jaja.co.uk.presentation.common.viewBinding
import app.observers.FragmentChangeObserver
import customeraddress.MapAddressFragment
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAddressConfirmationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressConfirmationFragment : MapAddressFragment() {

    val binding: FragmentAddressConfirmationBinding by viewBinding(FragmentAddressConfirmationBinding::bind)

    private val viewModel by viewModel<AddressConfirmationViewModel>()

    /**
     * Read lazily from the "customer_address" parcelable and converted. The !! throws if the
     * argument is missing.
     */
    private val customerAddress by lazy {
        requireArguments().getParcelable<app.payment.CustomerAddress>("customer_address")!!
            .convertToCustomerAddress()
    }

    override fun getLayoutResId() = R.layout.fragment_address_confirmation

    fun confirmAddress() = viewModel.confirmAddress(customerAddress)

    /** Leaves the address flow for the screen that confirms the change. */
    private fun finishWithSuccess() = FragmentChangeObserver(this, 1).onChanged(Unit)

    override fun onViewReady() {
        binding.btnGeneralAction.apply {
            // Both listeners receive this fragment, so they act on it.
            setOnSecondaryClick(SecondaryClickListener(this@AddressConfirmationFragment))
            setOnPrimaryClick(PrimaryClickListener(this@AddressConfirmationFragment))
        }
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // The emitted value is ignored: any emission counts as success. Using viewLifecycleOwner
        // stops the observing when the view is destroyed.
        viewModel.addressLiveData.observe(viewLifecycleOwner, Observer { finishWithSuccess() })
    }

    override fun initViews() {
        super.initViews()
        // The same formatted string is shown to the user and used as the coordinate lookup query.
        val address = AddressFormatter.format(customerAddress, requireContext()).apply {
            binding.vAddress.tvCurrentAddress.text = this
        }
        mapViewModel.fetchCoordinates(address)
    }

    override fun clearMarkers() {
        // Clearing markers here only makes the map container visible again.
        binding.vAddress.flMap.show()
    }

    override fun showLocationError() {
        // GONE removes the map from the layout, so the no-results view takes its place.
        binding.vAddress.flMap.visibility = View.GONE
        binding.vAddressNoResults.clNoResults.setVisible(true)
    }
}
