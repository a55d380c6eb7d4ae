/*
 * Shows the approval result. On attach it asks the hosting ToolbarActivity to refresh its toolbar
 * controls, and the bottom bar offers a close action that finishes the activity.
 */
package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import jaja.asda.co.uk.R
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment

class TransactionApprovedFragment : BaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_transaction_approved
    }

    override fun onAttachReady() {
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(requireContext()) {
            activity?.finish()
        }
    }
}
