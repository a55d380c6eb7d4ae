/*
 * Shows the bank transfer information screen: it reports a screen event once the view exists, then
 * fills the account number label from the view model. The view model publishes string resource
 * IDs. While the view is at least STARTED, the fragment turns each ID into text and places it
 * inside a formatted label.
 */
package jaja.co.uk.presentation.screens.repayment.bankTransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.brand.BankTransferInformationViewModel
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentBankTransferInformationBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.BankTransferInformationScreenEvent

class BankTransferInformationFragment : Fragment() {

    private val binding by viewBinding(FragmentBankTransferInformationBinding::bind)

    private val viewModel: BankTransferInformationViewModel by viewModel()

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentBankTransferInformationBinding.bind(inflater.inflate(R.layout.fragment_bank_transfer_information, container, false))
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view, for example on return from the back
        // stack, tracks the event again.
        viewModel.eventBus.track(BankTransferInformationScreenEvent())
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is tied to the view's lifecycle and ends when the view is destroyed.
            // flowWithLifecycle pauses collection below STARTED and resumes it when the view is
            // STARTED again, so the binding is never written while the view is stopped.
            viewModel.accountNumberLabelId.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { id ->
                    binding.accountNumber.text =
                        resources.getString(R.string.bank_transfer_info_account_number_label, resources.getString(id))
                }
        }
    }
}
