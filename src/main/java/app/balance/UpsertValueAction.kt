/*
 * Inserts the form's current value into the parent's selectedTransfers list, or replaces the entry
 * with the same id. It then writes the list back and calls canNavigateUp.
 */
package app.balance

import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

class UpsertValueAction(private val fragment: BalanceTransferAddValueFragment) : () -> Unit {
    override fun invoke() {
        val parentViewModel = fragment.stateViewModel
        val newValue = fragment.viewModel.toValue()
        val selectedTransfers = parentViewModel.selectedTransfers
        val currentList = selectedTransfers.value
        // Only the first match by id is replaced: with ids [a, b], a new id b replaces index 1,
        // while id c gives -1 and is appended at index 2.
        val foundIndex = currentList.indexOfFirst { it.id == newValue.id }
        if (foundIndex == -1) {
            currentList.add(newValue)
            selectedTransfers.value = currentList
        } else {
            currentList[foundIndex] = newValue
            selectedTransfers.value = currentList
        }
        fragment.canNavigateUp()
    }
}
