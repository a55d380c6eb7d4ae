/*
 * Shows the contact-support screen for confirming an email. initViews sets the support icon and
 * its tint. Once the view is started, each email the view model emits fills the info text with
 * that address and sets the detail text to a fixed message.
 */
package jaja.co.uk.presentation.screens.support.email.confirm

import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import confirmemail.ConfirmEmailViewModel
import app.contactsupport.ContactSupportFragment
import html.toFormattedHtml as asAnnotatedString
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmEmailContactSupportFragment : ContactSupportFragment() {

    private val viewModel by viewModel<ConfirmEmailViewModel>()

    override fun onPostViewCreated() {
        // launchWhenStarted pauses collection while the view lifecycle is below STARTED, and the
        // scope ends with the view, so the binding is written only while the view exists.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.emailFlow().collect { email ->
                binding.tvInfo.text = getString(R.string.contact_support_email_detail_message, email).asAnnotatedString()
                binding.tvDetail.text = getString(R.string.contact_support_email_message)
            }
        }
    }

    override fun initViews() {
        binding.ivIcon.setImageResource(R.drawable.ic_customer_support_user)
        binding.ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.icon01))
    }

}
