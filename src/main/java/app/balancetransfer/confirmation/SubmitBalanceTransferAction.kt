/*
 * Invokable submit action that reads the transfer input from one view model and starts the
 * submission on the confirm view model's main scope.
 */
package app.balancetransfer.confirmation

import jaja.co.uk.presentation.screens.balanceTransfer.confirmation.ConfirmBalanceTransferFragment
import kotlinx.coroutines.launch

class SubmitBalanceTransferAction(
    private val fragment: ConfirmBalanceTransferFragment
) : () -> Unit {
    override fun invoke() {
        // A null input state ends the action here, so nothing is launched and no events are
        // emitted.
        val inputResult = fragment.transferViewModel.state.value ?: return
        val viewModel = fragment.confirmViewModel

        viewModel.mainScope.launch {
            viewModel.submitBalanceTransferCoroutine(inputResult)
        }
    }
}
