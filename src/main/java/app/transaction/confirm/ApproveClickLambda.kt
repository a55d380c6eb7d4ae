/*
 * Invoked as a click handler, it calls the view model's onTransactionApprove inside the fragment's
 * runDebounced block.
 */
package app.transaction.confirm

import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionFragment

internal class ApproveClickLambda(private val fragment: ConfirmTransactionFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.runDebounced {
            fragment.viewModel.onTransactionApprove()
        }
    }
}
