/*
 * Closes the repayment completed screen by calling its finishWithResult.
 */
package pelberel

import jaja.co.uk.presentation.screens.repayment.complete.RepaymentCompletedFragment

class FinishAction(private val fragment: RepaymentCompletedFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.finishWithResult()
    }
}
