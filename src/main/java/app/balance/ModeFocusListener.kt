/*
 * Validates a field when it loses focus, with mode choosing the screen: 0 casts the target to
 * BalanceTransferAddValueFragment and calls validateAmount, and any other value casts it to
 * UpdateDirectDebitFragment, checks the account number and stores the result in
 * accountNumberValidation. The cast comes first, so mode must match the target's type or a
 * ClassCastException follows.
 */
package app.balance

import android.view.View
import app.document.ui.BindingFragment
import directdebit.update.UpdateDirectDebitFragment
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment
import ui.view.update
import ui.view.valueOrEmpty

class ModeFocusListener(
    private val target: BindingFragment<*>,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val fragment = target as BalanceTransferAddValueFragment
                if (!hasFocus) {
                    fragment.viewModel.validateAmount()
                }
            }
            else -> {
                val fragment = target as UpdateDirectDebitFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val accountNumber = viewModel.accountNumber.valueOrEmpty()
                    val validation = viewModel.accountNumberValidator.validate(accountNumber)
                    viewModel.accountNumberValidation.update(validation)
                }
            }
        }
    }
}
