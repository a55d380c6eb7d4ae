/*
 * One OnClickListener class routes clicks for several screens by actionId, casting target to the
 * matching type, so a wrong pairing throws ClassCastException.
 */
package card.animation

import android.view.View
import app.actions2.LeavingAppAction
import app.notification.preferences.DescriptionViewHolder
import app.provisioning.DirectDebitAmountOptionFragment
import app.ui.feedback.showLeavingAppDialog
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView
import jaja.co.uk.presentation.screens.liveChat.options.support.CantAffordPaymentsFragment

// Handles clicks for several screens, chosen by actionId.
class VirtualCardClickDispatcher(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any actionId other than 0 to 2 is handled as a DescriptionViewHolder step advance.
        when (actionId) {
            0 -> (target as VirtualCardView).listener?.onCardClicked()
            1 -> {
                val fragment = target as DirectDebitAmountOptionFragment
                // Marks the choice as made, then selects option 3 in the view model.
                fragment.optionSelected = true
                fragment.viewModel.selectOption(3)
            }
            2 -> {
                val fragment = target as CantAffordPaymentsFragment
                // This branch needs the clicked view, and a null view throws here.
                showLeavingAppDialog(fragment.dialogManager(), LeavingAppAction(fragment, view!!))
            }
            else -> (target as DescriptionViewHolder).stepListener.advanceStep()
        }
    }
}
