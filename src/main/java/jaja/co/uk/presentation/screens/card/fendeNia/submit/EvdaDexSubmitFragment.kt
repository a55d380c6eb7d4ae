package jaja.co.uk.presentation.screens.card.fendeNia.submit

import actions.FragmentAction
import app.document.ui.BaseFragment
import bottombar.BottomBarState
import cardsubmit.CardLostOrStolenSubmitPrimaryAction
import cardsubmit.CardLostOrStolenSubmitSecondaryAction
import cardsubmit.CardLostOrStolenSubmitViewModel
import com.google.gson.internal.c_2
import databinding.FragmentLostOrStolenSubmitBinding
import app.analytics.pinevents.FinishCardReportJourneyEvent
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.CloseToolbarAction

/**
 * Final screen of the lost-or-stolen card report. It wires both toolbar buttons and the back
 * press, and each button gets a handler.
 */
class EvdaDexSubmitFragment : BaseFragment() {

    private val viewModel: CardLostOrStolenSubmitViewModel by viewModel()
    private val binding: FragmentLostOrStolenSubmitBinding by c_2.I(this, FragmentLostOrStolenSubmitBinding::bind)

    override fun getLayoutResId() = R.layout.fragment_lost_or_stolen_submit

    override fun getBottomBarState(): BottomBarState = run {
        CloseToolbarAction(requireContext(), FragmentAction(this, 1))
    }

    // Reports the finished journey and consumes the back press.
    override fun shouldAllowBack() = run {
        // Runs on every back-press check, so repeated presses each send another finish event.
        viewModel.analytics.tracker.track(FinishCardReportJourneyEvent())
        true
    }

    override fun onViewReady() {
        // Handlers are set here and not earlier because the binding is built from the fragment's
        // view, which exists only at this point.
        binding.btnGeneralAction.setOnPrimaryClick(CardLostOrStolenSubmitPrimaryAction(this))
        binding.btnGeneralAction.setOnSecondaryClick(CardLostOrStolenSubmitSecondaryAction(this))
    }
}
