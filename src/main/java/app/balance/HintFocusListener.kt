/*
 * Reacts to focus changes, with mode choosing the screen. In mode 0 it sets the amount field's
 * hint on BalanceTransferAddValueFragment, using the balance_transfer_enter_amount_with_pound
 * string only while the field is unfocused and empty. Any other mode validates the reference on
 * UpdateDirectDebitFragment when focus is lost and stores the result in referenceValidation.
 */
package app.balance

import android.view.View
import app.document.ui.BindingFragment
import directdebit.update.UpdateDirectDebitFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment
import app.databinding.CurrencyFormBindingBase as CardDetailsBindingBase
import ui.view.update
import ui.view.valueOrEmpty

class HintFocusListener(
    private val target: BindingFragment<*>,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val fragment = target as BalanceTransferAddValueFragment
                // Requires the fragment's binding to be a CardDetailsBindingBase
                // (CurrencyFormBindingBase); any other binding type makes this cast throw.
                val binding = fragment.binding as CardDetailsBindingBase
                if (!hasFocus) {
                    val text = binding.amountInput.text
                    // Null and zero-length text both count as empty; for example, clearing the
                    // field and moving away selects the _with_pound string.
                    if (text == null || text.isEmpty()) {
                        binding.firstLayout.hint =
                            fragment.getString(R.string.balance_transfer_enter_amount_with_pound)
                    } else {
                        binding.firstLayout.hint =
                            fragment.getString(R.string.balance_transfer_enter_amount)
                    }
                } else {
                    binding.firstLayout.hint =
                        fragment.getString(R.string.balance_transfer_enter_amount)
                }
            }
            else -> {
                val fragment = target as UpdateDirectDebitFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val reference = viewModel.reference.valueOrEmpty()
                    val validation = viewModel.referenceValidator.validate(reference)
                    viewModel.referenceValidation.update(validation)
                }
            }
        }
    }

}
