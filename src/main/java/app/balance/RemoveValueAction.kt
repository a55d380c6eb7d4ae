/*
 * Takes the add-value form's current value, removes from the parent's selectedTransfers list, in
 * place, each entry the predicate built from it accepts, writes that same list back, then calls
 * canNavigateUp.
 */
package app.balance

import android.view.View
import app.balancetransfer.IdMatchFunction
import app.balancetransfer.ValuePredicate
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

class RemoveValueAction(private val fragment: BalanceTransferAddValueFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val parentViewModel = fragment.stateViewModel
        val newValue = fragment.viewModel.toValue()
        val selectedTransfers = parentViewModel.selectedTransfers
        val currentList = selectedTransfers.value
        val idMatchPredicate = ValuePredicate(IdMatchFunction(newValue))
        // Removes every accepted entry, not just the first one.
        currentList.removeIf(idMatchPredicate)
        selectedTransfers.value = currentList
        fragment.canNavigateUp()
    }
}
