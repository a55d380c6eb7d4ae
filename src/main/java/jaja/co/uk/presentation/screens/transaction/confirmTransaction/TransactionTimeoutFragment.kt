package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import jaja.asda.co.uk.R
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment

class TransactionTimeoutFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_transaction_timeout
    }

    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(requireContext(), action = Runnable { finish() })
    }

    /**
     * Refreshes the toolbar only when hosted by a ToolbarActivity; otherwise it does nothing.
     */
    override fun onAttachReady() {
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }
}
