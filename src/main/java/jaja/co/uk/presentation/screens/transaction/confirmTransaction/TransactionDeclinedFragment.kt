package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jaja.co.uk.presentation.common.viewBinding
import app.transaction.confirm.OpenHelpLambda
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentTransactionDeclinedBinding
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment
import app.ui.util.ViewUtils

/**
 * Screen shown when a transaction is declined. Its single action button opens help.
 */
class TransactionDeclinedFragment : BaseFragment() {

    private val binding by viewBinding(DeclinedViewBinder)

    override fun getLayoutResId(): Int {
        return R.layout.fragment_transaction_declined
    }

    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(requireContext(), action = Runnable { finish() })
    }

    override fun onAttachReady() {
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(OpenHelpLambda(this))
    }

    /**
     * Builds the binding by hand from the inflated root. If btnGeneralAction is absent, it throws
     * with the resource name, so a broken layout fails on first binding access.
     */
    private object DeclinedViewBinder : (View) -> FragmentTransactionDeclinedBinding {
        override fun invoke(root: View): FragmentTransactionDeclinedBinding {
            val buttonGroup = ViewUtils.findViewByNestedId<GeneralButtonGroupView>(R.id.btnGeneralAction, root)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                                R.id.btnGeneralAction
                        )
                    }"
                )
            // Assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return FragmentTransactionDeclinedBinding(
                    root as ConstraintLayout,
                    buttonGroup
            )
        }
    }
}
