package balance

import android.text.Editable
import android.text.TextWatcher
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

/** Keeps the balance-transfer form's card holder in step with its field, as typed. */
class CardHolderTextWatcher(private val fragment: BalanceTransferAddValueFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.cardHolderState.value = s?.toString().orEmpty()
    }
}
