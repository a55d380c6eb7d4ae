/*
 * Shows the contact-support screen for editing a phone number. initViews sets the support icon and
 * its tint. The subscription status flow from the view model is observed as LiveData, and whenever
 * it emits a non-null value the info and detail texts are set to fixed strings.
 */
package jaja.co.uk.presentation.screens.support.phone

import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import app.contactsupport.ContactSupportFragment
import editphone.SubscriptionViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPhoneContactSupportFragment : ContactSupportFragment() {

    private val viewModel by viewModel<SubscriptionViewModel>()

    override fun onPostViewCreated() {
        // The flow becomes LiveData in the view model's coroutine context and is observed with the
        // view lifecycle owner, so updates stop when the view is destroyed.
        viewModel.subscriptionStatus
            .asLiveData(viewModel.coroutineScope.coroutineContext)
            .observe(viewLifecycleOwner) { subscriptionStatusData ->
                if (subscriptionStatusData != null) {
                    binding.tvInfo.text = getString(R.string.contact_support_edit_phone_number_info)
                    binding.tvDetail.text = getString(R.string.contact_support_edit_phone_number_detail)
                }
            }
    }

    override fun initViews() {
        binding.ivIcon.setImageResource(R.drawable.ic_customer_support_user)
        binding.ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.icon01))
    }

}
