/*
 * Shows the submit screen of the card report journey, inflating
 * R.layout.fragment_lost_or_stolen_submit and reading its views through the binding. The toolbar
 * close button and the secondary button both get a CardLostOrStolenSubmitSecondaryAction built on
 * this fragment, while the primary button gets a CardLostOrStolenSubmitPrimaryAction. The view
 * model is used here only to reach its analytics tracker when back is pressed.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.submit

import app.document.ui.BaseFragment
import app.menu.MenuItemModel as BottomBarState
import app.cardlost.CreatePinNavigation as CardLostOrStolenSubmitPrimaryAction
import app.cardlost.FinishWithResult as CardLostOrStolenSubmitSecondaryAction
import app.cardlost.AlertsViewModel as CardLostOrStolenSubmitViewModel
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentLostOrStolenSubmitBinding
import app.analytics.pinevents.FinishCardReportJourneyEvent
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.CloseToolbarAction

class EvdaDexSubmitFragment : BaseFragment() {

    val viewModel: CardLostOrStolenSubmitViewModel by viewModel()
    private val binding: FragmentLostOrStolenSubmitBinding by viewBinding(FragmentLostOrStolenSubmitBinding::bind)

    override fun getLayoutResId() = R.layout.fragment_lost_or_stolen_submit

    /**
     * A new toolbar action is built on each call, and requireContext() throws if the fragment is
     * not attached at that moment.
     */
    override fun getBottomBarState(): BottomBarState = run {
        CloseToolbarAction(requireContext(), CardLostOrStolenSubmitSecondaryAction(this))
    }

    // Reports the finished journey and consumes the back press.
    override fun shouldAllowBack() = run {
        viewModel.analytics.tracker.track(FinishCardReportJourneyEvent())
        true
    }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(CardLostOrStolenSubmitPrimaryAction(this))
        binding.btnGeneralAction.setOnSecondaryClick(CardLostOrStolenSubmitSecondaryAction(this))
    }
}
