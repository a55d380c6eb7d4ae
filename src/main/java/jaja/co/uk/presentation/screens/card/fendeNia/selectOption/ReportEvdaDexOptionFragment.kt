/*
 * Shows the user's card and lets them choose between reporting it stolen or lost, then confirm.
 * The card model comes from the host activity's intent extras and is drawn into the card view when
 * present. Each option row and checkbox hands the fragment to an app.evdadex selector, and the
 * confirm button hands it to ConfirmOptionAction. The view model's selectedOption flow then sets
 * which checkbox is ticked and enables confirming.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.selectOption

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.document.ui.BaseFragment
import app.evdadex.ConfirmOptionAction
import app.evdadex.FendeNiaViewModel
import app.evdadex.LostOptionSelector
import app.evdadex.LostOptionSelectorSecond
import app.evdadex.StolenOptionSelector
import app.evdadex.StolenOptionSelectorSecond
import card.animation.VirtualCardModel
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import app.databinding.ReportEvdaDexFragmentBinding
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportEvdaDexOptionFragment : BaseFragment() {

    /**
     * Lazy, so the extra is read once on first use; it is null when the intent lacks "CARD_DATA",
     * and initViews then leaves the card view unset.
     */
    private val cardData: VirtualCardModel? by lazy {
        requireActivity().intent?.extras?.getParcelable<VirtualCardModel>("CARD_DATA")
    }

    internal val viewModel: FendeNiaViewModel by viewModel()

    val binding by viewBinding(ReportEvdaDexFragmentBinding::bind)

    override fun getLayoutResId(): Int = R.layout.report_card_lost_or_stolen_fragment

    override fun initViews() {
        cardData?.let { nonNullCard ->
            binding.cardView.setModel(nonNullCard)
        }
    }

    override fun onViewReady() {
        // The row and its checkbox both select the option.
        binding.clOptionStolen.setDebouncedClickListener(StolenOptionSelector(this))
        binding.cbCardStolen.setDebouncedClickListener(StolenOptionSelectorSecond(this))
        binding.clOptionLost.setDebouncedClickListener(LostOptionSelector(this))
        binding.cbCardLost.setDebouncedClickListener(LostOptionSelectorSecond(this))
        binding.generalButtonGroupView.setOnPrimaryClick(ConfirmOptionAction(this))
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops when it falls
            // below, so the binding is only touched while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null selections are dropped, so the button stays disabled until an option is
                // emitted; for example REPORT_CARD_LOST ticks cbCardLost and unticks cbCardStolen.
                viewModel.selectedOption.filterNotNull().collect {
                    it?.let { selectedOption ->
                        binding.cbCardStolen.isChecked = selectedOption == FendeNiaOption.REPORT_CARD_STOLEN
                        binding.cbCardLost.isChecked = selectedOption == FendeNiaOption.REPORT_CARD_LOST
                        // Nothing here disables it again once any option has been chosen.
                        binding.generalButtonGroupView.setPrimaryEnabled(true)

                    }

                }
            }
        }
    }
}
