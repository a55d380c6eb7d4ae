/*
 * Validates a field when it loses focus, with mode picking the screen: 0 checks the card holder on
 * BalanceTransferAddValueFragment, while any other value checks the sort code on
 * UpdateDirectDebitFragment and stores the result in sortCodeValidation.
 */
package app.balance

import android.view.View
import app.document.ui.BindingFragment
import directdebit.update.UpdateDirectDebitFragment
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment
import ui.view.update
import ui.view.valueOrEmpty

class FocusListener(
    private val target: BindingFragment<*>,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // The cast runs before the focus test, so a mode that does not match the target's
                // real type throws ClassCastException even when focus is gained.
                val fragment = target as BalanceTransferAddValueFragment
                if (!hasFocus) {
                    fragment.viewModel.validateCardHolder()
                }
            }
            else -> {
                val fragment = target as UpdateDirectDebitFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val sortCode = viewModel.sortCode.valueOrEmpty()
                    val validation = viewModel.sortCodeValidator.validate(sortCode)
                    viewModel.sortCodeValidation.update(validation)
                }
            }
        }
    }
}
