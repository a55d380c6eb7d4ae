/*
 * Shows the request-card-block phone number screen. Its primary button goes to a click listener
 * built with this fragment, and it observes the session view model's edit events once the view
 * exists.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked

import app.document.ui.BaseFragment
import app.document.ui.LiveDataObserver as FragmentEventObserver
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import customeredit.RequestCardBlockEditPhoneNumberClickListener
import customeredit.SessionViewModel

class RequestCardBlockEditPhoneNumberFragment : BaseFragment() {

    private val binding by viewBinding(RequestCardBlockEditPhoneNumberFragmentBinder)
    /**
     * Resolved through Koin on first access.
     */
    val viewModel by viewModel<SessionViewModel>()

    override fun getLayoutResId() = R.layout.fragment_request_card_block_edit_phone_number

    override fun onViewReady() {

        binding.buttonGroup.setOnPrimaryClick(
            RequestCardBlockEditPhoneNumberClickListener(this)
        )
    }

    override fun onPostViewCreated() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed rather
        // than when the fragment is.
        viewModel.editEvents.observe(viewLifecycleOwner, FragmentEventObserver(this, 5))
    }
}
