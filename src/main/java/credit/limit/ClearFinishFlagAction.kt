/*
 * Callback that clears finishOnBack, so a later CloseOrBackAction navigates up instead of
 * finishing.
 */
package credit.limit

import jaja.co.uk.presentation.screens.credit.requestCredit.RequestCreditLimitFragment

class ClearFinishFlagAction(private val fragment: RequestCreditLimitFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.finishOnBack = false
    }

}
