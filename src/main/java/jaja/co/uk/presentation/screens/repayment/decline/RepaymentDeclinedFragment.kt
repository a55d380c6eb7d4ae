package jaja.co.uk.presentation.screens.repayment.decline

import jaja.co.uk.presentation.common.viewBinding
import app.repayment.declined.RepaymentDeclinedFragmentArgs
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentRepaymentDeclinedBinding
import app.menu.MenuItemModel
import app.toolbar.CloseToolbarAction
import app.toolbar.EmptyToolbarAction
import app.document.ui.BaseFragment

class RepaymentDeclinedFragment : BaseFragment() {

    private val args: RepaymentDeclinedFragmentArgs by lazy { RepaymentDeclinedFragmentArgs.fromBundle(requireArguments()) }
    private val binding by viewBinding(FragmentRepaymentDeclinedBinding::bind)

    override fun getLayoutResId(): Int {
        return R.layout.fragment_repayment_declined
    }

    override fun getTopBarState(): MenuItemModel {
        return EmptyToolbarAction()
    }

    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(requireContext()) { canNavigateUp() }
    }

    override fun initViews() {
        binding.tvDeclinedDescription.text = args.errorMessage
        binding.btnGeneralAction.setOnPrimaryClick { canNavigateUp() }
    }
}
