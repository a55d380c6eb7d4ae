/*
 * Shows the activate-card-block phone number screen and hands its primary button to a click
 * listener built with this fragment.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked

import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import customeredit.ActivateCardBlockEditPhoneNumberClickListener

class ActivateCardBlockEditPhoneNumberFragment : BaseFragment() {

    private val binding by viewBinding(ActivateCardBlockEditPhoneNumberFragmentBinder)
    /**
     * Lazy, so the bundle is parsed on first use, which throws if the card is missing or null.
     */
    val args: ActivateCardBlockEditPhoneNumberFragmentArgs by lazy {
        ActivateCardBlockEditPhoneNumberFragmentArgs.fromBundle(requireArguments())
    }

    override fun getLayoutResId() = R.layout.fragment_activate_card_block_edit_phone_number

    override fun onViewReady() {

        binding.buttonGroup.setOnPrimaryClick(ActivateCardBlockEditPhoneNumberClickListener(this))
    }
}
