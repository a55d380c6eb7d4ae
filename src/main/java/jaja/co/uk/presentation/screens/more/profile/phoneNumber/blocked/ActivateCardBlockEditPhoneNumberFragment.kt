package jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked

import app.document.ui.BaseFragment
import com.google.gson.internal.c_2
import jaja.asda.co.uk.R
import customeredit.ActivateCardBlockEditPhoneNumberClickListener

class ActivateCardBlockEditPhoneNumberFragment : BaseFragment() {

    private val binding by c_2.I(this, ActivateCardBlockEditPhoneNumberFragmentBinder)
    /**
     * Read on first access, not at creation; requireArguments() throws if the fragment was started
     * without an arguments bundle.
     */
    private val args: ActivateCardBlockEditPhoneNumberFragmentArgs by lazy {
        ActivateCardBlockEditPhoneNumberFragmentArgs.fromBundle(requireArguments())
    }

    override fun getLayoutResId() = R.layout.fragment_activate_card_block_edit_phone_number

    override fun onViewReady() {

        binding.buttonGroup.setOnPrimaryClick(ActivateCardBlockEditPhoneNumberClickListener(this))
    }
}
