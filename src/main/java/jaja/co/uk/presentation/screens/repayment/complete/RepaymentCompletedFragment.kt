/*
 * Shows the end screen of a repayment, with its buttons set by a flag from the view model. Once
 * the view is started, the screen waits for the first non-null paymentCompleted value and then
 * shows either a rate/skip pair of buttons or a single finish button. The view model is attached
 * to the view lifecycle as an observer in onViewReady and detached in onDestroyViewCleanup. Back
 * presses and the toolbar close action both end through finishWithResult, so the host activity
 * gets one result code on either path.
 */
package jaja.co.uk.presentation.screens.repayment.complete

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import integration.LinkLauncher
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentRepaymentCompletedBinding
import jaja.co.uk.presentation.common.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.menu.MenuItemModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pelberel.FinishAction
import pelberel.RateAppAction
import pelberel.SendCompleteEventAction
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment

class RepaymentCompletedFragment : BaseFragment() {

    val viewModel: PelbeRelViewModel by viewModel()
    val lazyService: LinkLauncher by inject()
    val binding by viewBinding(FragmentRepaymentCompletedBinding::bind)

    override fun onViewReady() {
        // The observer is removed in onDestroyViewCleanup, so each view instance registers it
        // exactly once.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun onDestroyViewCleanup() {
        viewLifecycleOwner.lifecycle.removeObserver(viewModel)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_repayment_completed

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // first() suspends until the flow yields a non-null flag, so the buttons stay
                // unset until then. The block runs again on each return to STARTED.
                val paymentCompleted = viewModel.paymentCompleted.filterNotNull().first()
                // With the flag set the rating prompt is shown with rate/skip buttons, otherwise only a finish button
                if (paymentCompleted) {
                    binding.grpRating.isVisible = true
                    binding.btnGeneralAction.apply {
                        setSecondaryEnabled(true)
                        setOnPrimaryClick(RateAppAction(this@RepaymentCompletedFragment))
                        setOnSecondaryClick(SendCompleteEventAction(this@RepaymentCompletedFragment))
                        setPrimaryText(resources.getString(R.string.submit_repayment_completed_rating_rate_button))
                        setSecondaryText(resources.getString(R.string.submit_repayment_completed_rating_skip_button))
                    }
                } else {
                    binding.btnGeneralAction.apply {
                        setSecondaryEnabled(false)
                        setOnPrimaryClick(FinishAction(this@RepaymentCompletedFragment))
                        setPrimaryText(resources.getString(R.string.submit_repayment_finish))
                    }
                }
                // The common group is shown in both branches, and only after the buttons are
                // configured.
                binding.grpCommon.isVisible = true
            }
        }
    }

    override fun shouldAllowBack(): Boolean {
        // Back goes through the same path as the toolbar close action.
        finishWithResult()
        return false
    }

    fun finishWithResult() {
        requireActivity().run {
            // The result is set before finish() so the calling activity receives it.
            setResult(326)
            finish()
        }
    }

    override fun getBottomBarState(): MenuItemModel? {
        // The bottom bar's close action takes finishWithResult as a function reference.
        return CloseToolbarAction(requireContext(), action = ::finishWithResult)
    }
}
