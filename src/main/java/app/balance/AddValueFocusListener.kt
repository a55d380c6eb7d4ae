/*
 * Runs the add-value view model's card number check whenever the watched field loses focus;
 * gaining focus does nothing.
 */
package app.balance

import android.view.View
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

class AddValueFocusListener(private val fragment: BalanceTransferAddValueFragment) : View.OnFocusChangeListener {
	override fun onFocusChange(v: View, hasFocus: Boolean) {
		if (!hasFocus) {
			fragment.viewModel.validateCardNumber()
		}
	}
}
