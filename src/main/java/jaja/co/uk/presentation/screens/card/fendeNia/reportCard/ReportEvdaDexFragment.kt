/*
 * Shows a confirmation screen with the customer's address and a map, and wires the primary and
 * secondary buttons to click actions that each receive this fragment. The address comes from
 * CardReplacementViewModel's LiveData. Results from ReportEvdaDexViewModel's event stream drive
 * the primary button's loading state, navigation on success and an error banner on failure.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.reportCard

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.replacement.CardReplacementViewModel
import jaja.co.uk.presentation.common.viewBinding
import customeraddress.MapAddressFragment
import databinding.FragmentLostOrStolenConfirmAddressBinding
import app.ui.text.setVisible
import app.ui.text.show
import jaja.asda.co.uk.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reportcard.FreezePrimaryCardAction
import reportcard.ReportCardAction
import reportcard.ReportEvdaDexViewModel
import result.Result
import snackbar.ChatSnackbarParams

class ReportEvdaDexFragment : MapAddressFragment() {

    /**
     * Lazy, so requireArguments runs only on first access, once arguments are attached; it throws
     * if the fragment has none.
     */
    internal val navArgs by lazy { ReportEvdaDexFragmentArgs.Companion.fromBundle(requireArguments()) }

    private val reportViewModel: CardReplacementViewModel by viewModel()

    internal val actionViewModel: ReportEvdaDexViewModel by viewModel()

    private val binding by viewBinding(FragmentLostOrStolenConfirmAddressBinding::bind)

    override fun onViewReady(): Unit =
        binding.generalButtonGroupView.run {
            setOnPrimaryClick(ReportCardAction(this@ReportEvdaDexFragment))
            setOnSecondaryClick(FreezePrimaryCardAction(this@ReportEvdaDexFragment))
        }

    override fun getLayoutResId(): Int = R.layout.fragment_lost_or_stolen_confirm_address

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        // A null address is skipped, so the text keeps whatever it last showed.
        reportViewModel.state.observe(viewLifecycleOwner) { customerAddress ->
            customerAddress?.let { showCustomerAddress(it, binding.tvCurrentAddress) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so button and navigation updates never run on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionViewModel.events.collect {
                    // Any other result leaves the screen unchanged.
                    when {
                        it is Result.Loading -> binding.generalButtonGroupView.primaryLoading =
                            true
                        it is Result.Success -> {
                            binding.generalButtonGroupView.primaryLoading = false
                            navigateTo(R.id.submitFendeNiaAction)
                        }
                        it is Result.Error -> {
                            binding.generalButtonGroupView.primaryLoading = false
                            // The banner is offset by the button group's measured height so it
                            // sits above the buttons rather than covering them.
                            showBanner(
                                requireContext().getString(R.string.lost_or_stolen_report_card_error),
                                ChatSnackbarParams.MessagePosition.Above(binding.generalButtonGroupView.measuredHeight)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps the map for the no-results view.
     */
    override fun showLocationError() {
        binding.flMap.visibility = View.GONE
        binding.vAddressNoResults.clNoResults.setVisible(true)
    }

    /**
     * Makes the map visible again after showLocationError set it to GONE.
     */
    override fun clearMarkers() {
        binding.flMap.show()
    }
}
