/*
 * Shows the contact-support screen for editing an email address, filling its info text with the
 * current email from EmailSupportViewModel and setting a tinted user icon.
 */
package jaja.co.uk.presentation.screens.support.email

import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import app.contactsupport.ContactSupportFragment
import emailsupport.EmailSupportViewModel
import emailsupport.EmailValueFlow
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import html.toFormattedHtml

class EditEmailContactSupportFragment : ContactSupportFragment() {
    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val viewModel: EmailSupportViewModel by viewModel()

    /**
     * Null email states are filtered out, so both texts stay unset until an email arrives;
     * observing with viewLifecycleOwner stops updates once the view is destroyed.
     */
    override fun onPostViewCreated() {
        // Turns the email state into the address string shown in the message
        EmailValueFlow(
            viewModel
                .emailState
                .flow()
                .filterNotNull()
        )
            .asLiveData(viewModel.coroutineScope.coroutineContext)
            .observe(viewLifecycleOwner) { email ->
                binding.tvInfo.text = getString(R.string.contact_support_email_detail_message, email).toFormattedHtml()
                binding.tvDetail.text = getString(R.string.contact_support_email_message)
            }
    }

    override fun initViews() = with(binding) {
        ivIcon.setImageResource(R.drawable.ic_customer_support_user)
        ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.icon01))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
