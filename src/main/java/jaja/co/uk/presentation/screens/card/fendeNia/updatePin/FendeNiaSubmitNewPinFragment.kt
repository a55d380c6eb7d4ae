/*
 * Shows the new-PIN submit step of the card report journey, inflating
 * R.layout.fragment_lost_or_stolen_submit_new_pin. The toolbar close button and the primary button
 * each get their own FendeNiaSubmitNewPinAction holding this fragment. A back press records
 * FinishCardReportJourneyPinCustomizedEvent through the view model's tracker.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.updatePin

import app.document.ui.BaseFragment
import app.menu.MenuItemModel as BottomBarState
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentLostOrStolenSubmitNewPinBinding
import app.analytics.pinevents.FinishCardReportJourneyPinCustomizedEvent
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import jw.FendeNiaSubmitNewPinAction
import jw.FendeNiaSubmitNewPinViewModel
import app.toolbar.CloseToolbarAction

class FendeNiaSubmitNewPinFragment : BaseFragment() {

    val viewModel: FendeNiaSubmitNewPinViewModel by viewModel()
    private val binding: FragmentLostOrStolenSubmitNewPinBinding by viewBinding(FragmentLostOrStolenSubmitNewPinBinding::bind)

    override fun getLayoutResId() = R.layout.fragment_lost_or_stolen_submit_new_pin

    override fun getBottomBarState(): BottomBarState = run {
        CloseToolbarAction(requireContext(), FendeNiaSubmitNewPinAction(this))
    }

    // Reports the finished journey and consumes the back press.
    override fun shouldAllowBack() = run {
        viewModel.analytics.tracker.track(FinishCardReportJourneyPinCustomizedEvent())
        true
    }

    override fun onViewReady() {
        // Only a primary handler is set here, so unlike the other submit screen no secondary click
        // is wired.
        binding.btnGroupView.setOnPrimaryClick(FendeNiaSubmitNewPinAction(this))
    }
}
