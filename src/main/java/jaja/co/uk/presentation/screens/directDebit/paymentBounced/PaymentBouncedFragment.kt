/*
 * Shows the payment-bounced screen with two tappable texts, and this fragment is their shared
 * click listener. Listeners are attached in onViewReady, and each click runs inside runDebounced.
 * Contact customer service navigates to the help action, and go to bank info finishes the host
 * activity.
 */
package jaja.co.uk.presentation.screens.directDebit.paymentBounced

import android.view.View
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentPaymentBouncedBinding
import jaja.asda.co.uk.R

class PaymentBouncedFragment :
    BaseFragment(),
    View.OnClickListener {

    private val binding by viewBinding(FragmentPaymentBouncedBinding::bind)

    override fun onViewReady() {
        binding.run {
            tvContactCustomerService.setOnClickListener(this@PaymentBouncedFragment)
            tvGoToBankInfo.setOnClickListener(this@PaymentBouncedFragment)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_payment_bounced

    override fun onClick(view: View?) {
        runDebounced {
            // A null view or any other id falls through and does nothing.
            when (view?.id) {
                R.id.tvContactCustomerService -> {
                    navigateTo(R.id.helpAction)
                }
                // posted on the fragment's own view, not the clicked one
                R.id.tvGoToBankInfo -> this@PaymentBouncedFragment.view?.post { requireActivity().finish() }
            }
        }
    }
}
