/*
 * Dispatches a click by an integer action type, casting the held fragment to the class each case
 * needs: minimum payment selection, a leaving-app dialog, or bank transfer navigation.
 */
package app.provisioning

import android.view.View
import app.actions2.ViewClickAction
import app.document.ui.BaseFragment
import app.ui.feedback.showLeavingAppDialog
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.support.CantAffordPaymentsFragment
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsFragment

class ActionClickListener (
    private val target: BaseFragment,
    private val actionType: Int
): View.OnClickListener{

    override fun onClick(v: View?){
        // The target must be the class its case casts to, or the cast throws; type 0 selects
        // option 1 in the view model.
        when (actionType) {
            // Option 1 is the minimum payment
            0 -> (target as DirectDebitAmountOptionFragment).viewModel.updateState(1)
            1 -> (target as CantAffordPaymentsFragment).getDialogsManager().showLeavingAppDialog(ViewClickAction(target, v!!))
            else -> (target as RepaymentOptionsFragment).navigateTo(R.id.bankTransferInformationAction)
        }
    }
}
