package jaja.co.uk.presentation.screens.card.fendeNia.selectOption

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.document.ui.BaseFragment
import app.evdadex.FendeNiaViewModel
import card.animation.VirtualCardModel
import clicks.setDebouncedClickListener
import com.google.gson.internal.viewBinding
import jaja.asda.co.uk.R
import app.databinding.ReportEvdaDexFragmentBinding
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportEvdaDexOptionFragment : BaseFragment() {

    /**
     * Read once from the host activity's intent. Null when the extra is absent, leaving the card
     * view unset.
     */
    private val cardData: VirtualCardModel? by lazy {
        requireActivity().intent?.extras?.getParcelable<VirtualCardModel>("CARD_DATA")
    }

    private val viewModel: FendeNiaViewModel by viewModel()

    val binding by viewBinding(ReportEvdaDexFragmentBinding::bind)

    override fun getLayoutResId(): Int = R.layout.report_card_lost_or_stolen_fragment

    override fun initViews() {
        cardData?.let { nonNullCard ->
            binding.cardView.setModel(nonNullCard)
        }
    }

    override fun onViewReady() {
        binding.clOptionStolen.setDebouncedClickListener {
            // The row and its checkbox both send the opposite of the box's current checked state.
            viewModel.onCardStolenOptionChecked(cbStolen = !binding.cbCardStolen.isChecked)

        }
        binding.cbCardStolen.setDebouncedClickListener {
            viewModel.onCardStolenOptionChecked(cbStolen = !binding.cbCardStolen.isChecked)
        }
        binding.clOptionLost.setDebouncedClickListener {
            viewModel.onCardLostOptionChecked(cbLost = !binding.cbCardLost.isChecked)
        }
        binding.cbCardLost.setDebouncedClickListener {
            viewModel.onCardLostOptionChecked(cbLost = !binding.cbCardLost.isChecked)
        }
        binding.generalButtonGroupView.setOnPrimaryClick {
            viewModel.onNavigateToConfirmOption()
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, re-applying the latest option
            // to the checkboxes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedOption.filterNotNull().collect {
                    it?.let { selectedOption ->
                        binding.cbCardStolen.isChecked = selectedOption == FendeNiaOption.REPORT_CARD_STOLEN
                        binding.cbCardLost.isChecked = selectedOption == FendeNiaOption.REPORT_CARD_LOST
                        // Null emissions are filtered out, so the primary button is enabled only
                        // after some option has been selected. Nothing here disables it again.
                        binding.generalButtonGroupView.setPrimaryEnabled(true)

                    }

                }
            }
        }
    }
}
