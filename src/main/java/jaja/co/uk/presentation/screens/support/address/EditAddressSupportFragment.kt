/*
 * Shows a contact-support screen about changing an address. A fragment-scoped address view model
 * supplies the current address, which is formatted into the screen. initViews sets and tints the
 * support icon, and onPostViewCreated fills the address text and message once an address arrives.
 * onViewReady wires the primary button to a help action and the phone number text to a dial
 * action.
 */
package jaja.co.uk.presentation.screens.support.address

import androidx.core.content.ContextCompat
import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener as onClick
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentEmailAddressContactSupportBinding
import app.money.AddressFormatter
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.address.CurrentCustomerAddressViewModel
import app.support.address.DialSupportPhoneLambda
import app.support.address.HelpActionLambda

class EditAddressSupportFragment : BaseFragment() {


    private val binding: FragmentEmailAddressContactSupportBinding by viewBinding(FragmentEmailAddressContactSupportBinding::bind)
    private val viewModel: CurrentCustomerAddressViewModel by viewModel()
    override fun getLayoutResId(): Int =
        R.layout.fragment_email_address_contact_support

    override fun onPostViewCreated() {
        // A null emission is skipped, so the fields keep their layout text until an address
        // arrives.
        viewModel.addressList.observe(viewLifecycleOwner) {
            it?.let { address ->
                binding.tvContactSupportDetailsUserAddress.text =
                    AddressFormatter.format(address, requireContext())
                binding.tvContactSupportMessage.text =
                    getString(R.string.contact_support_address_message)
            }
        }
    }

    override fun initViews() {
        binding.ivContactSupportIcon.setImageResource(R.drawable.ic_customer_support_user)
        // ContextCompat resolves the colour for the current theme and API level before it is
        // applied as a tint over the icon.
        binding.ivContactSupportIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.icon01
            )
        )
    }

    override fun onViewReady() {
        // The number uses a debounced click, so rapid repeated taps do not start more than one
        // dial action.
        binding.btnGeneralAction.setOnPrimaryClick(HelpActionLambda(this))
        binding.tvContactSupportNumber.onClick(DialSupportPhoneLambda(this))
    }
}
