/*
 * Changes the amount option of an existing direct debit. The base fragment calls onAmountSelected,
 * which forwards the choice to UpdateAmountOptionViewModel. Any value emitted on
 * amountOptionLiveData finishes the host activity, and emitted error messages are shown. initViews
 * reveals the info, bank, bounced-payment and footer views and records an amend event.
 */
package jaja.co.uk.presentation.screens.directDebit.amountOption.update

import app.directdebit.UpdateAmountOptionViewModel
import app.account.model.DirectDebit
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payments2.CardTabPaymentsAmendDdEvent
import app.provisioning.DirectDebitAmountOptionFragment
import app.ui.text.setVisible

class UpdateDirectDebitAmountOptionFragment : DirectDebitAmountOptionFragment() {

    private val viewModelLazy = viewModel<UpdateAmountOptionViewModel>()

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again each time it is recreated.
        viewModelLazy.value.amountOptionLiveData.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModelLazy.value.errorMessageLiveData.observe(viewLifecycleOwner) {
            showErrorMessage(it)
        }
    }

    override fun initViews() = with(binding) {
        tvDirectDebitInfo.setVisible(true)
        clBankInfo.setVisible(true)
        tvPaymentBounced.setVisible(true)
        clFooter.setVisible(true)
        // viewModel here is the base fragment's model, not viewModelLazy, and its navigator
        // records the tracking event.
        viewModel.navigator.track(CardTabPaymentsAmendDdEvent())
    }

    override fun onAmountSelected(amountOption: DirectDebit.AmountOption) {
        viewModelLazy.value.updateAmountOption(amountOption)
    }

}
