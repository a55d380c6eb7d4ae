/*
 * Collects a new PIN and its confirmation, and sends each edit of either field into the view
 * model's `newPin` and `confirmPinState` values. While the view is at least STARTED, four
 * collectors react to those values. They enable the action button, show the too-weak and mismatch
 * errors and track an analytics event for each, and handle results from `viewModel.events` by
 * navigating or showing a banner. The input listeners are set in `onViewReady` and the collectors
 * in `onPostViewCreated`.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.updatePin

import app.analytics.pinevents.ErrorCheckConfirmationPinEvent
import app.analytics.pinevents.ErrorCreateMoreSecurePinEvent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentLostOrStolenUpdatePinBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.Result
import snackbar.ChatSnackbarParams
import jw.FendeNiaUpdatePinViewModel
import jw.CanContinueFunction
import jw.FendeNiaUpdatePinAction
import jw.TooWeakFlow

class FendeNiaUpdatePinFragment : BaseFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_lost_or_stolen_update_pin

    val viewModel: FendeNiaUpdatePinViewModel by viewModel()

    val binding: FragmentLostOrStolenUpdatePinBinding by viewBinding(BindingFactory)

    override fun onViewReady() {
        // A null Editable becomes an empty string, so the view model's values never hold null.
        binding.etPinInput.doAfterTextChanged { viewModel.newPin.value = it?.toString().orEmpty() }
        binding.etConfirmPinInput.doAfterTextChanged { viewModel.confirmPinState.value = it?.toString().orEmpty() }
        binding.btnGeneralAction.setOnPrimaryClick {
            FendeNiaUpdatePinAction(this).invoke()
        }
    }

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and restarted on return.
            // Each `launch` is a separate child, so one suspended `collect` does not block the
            // others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The button's enabled state is recomputed on every change to either PIN,
                    // using `CanContinueFunction(viewModel)` as the combine transform.
                    combine(
                        viewModel.newPin,
                        viewModel.confirmPinState,
                        CanContinueFunction(viewModel)
                    ).collect { isFormValid -> binding.btnGeneralAction.setPrimaryEnabled(isFormValid) }
                }
                launch {
                    // `distinctUntilChanged` makes the event fire once on each switch into the
                    // too-weak state, not on every keystroke.
                    TooWeakFlow(viewModel.newPin, viewModel).distinctUntilChanged().collect { tooWeak ->
                        binding.tilPinInput.error = getString(R.string.lost_or_stolen_update_pin_error_too_weak)
                        // The message is assigned on each emission, but only `isErrorEnabled`
                        // decides whether it shows.
                        binding.tilPinInput.isErrorEnabled = tooWeak
                        if (tooWeak) {
                            viewModel.navigator.state.track(ErrorCreateMoreSecurePinEvent())
                        }
                    }
                }
                launch {
                    // A mismatch needs a non-empty confirmation. With new "1234", confirm "" gives
                    // false and no error, while confirm "12" gives true and tracks one event until
                    // the value flips.
                    combine(
                        viewModel.newPin,
                        viewModel.confirmPinState
                    ) { newPin, confirmPin -> confirmPin.isNotEmpty() && newPin != confirmPin }
                        .distinctUntilChanged().collect { pinsDoNotMatch ->
                            binding.tilConfirmPinInput.error =
                                getString(R.string.lost_or_stolen_update_pin_error_not_match)
                            binding.tilConfirmPinInput.isErrorEnabled = pinsDoNotMatch
                            if (pinsDoNotMatch) {
                                viewModel.navigator.state.track(ErrorCheckConfirmationPinEvent())
                            }
                        }
                }
                launch {
                    // Any non-Success result shows the banner, offset by the button's measured
                    // height.
                    viewModel.events.collect { result ->
                        if (result is Result.Success) {
                            navigateTo(R.id.submitPinAction)
                        } else {
                            showBanner(
                                requireContext().getString(R.string.lost_or_stolen_report_card_error),
                                ChatSnackbarParams.MessagePosition.Offset(binding.btnGeneralAction.measuredHeight)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A named object supplies the `bind` call to the `viewBinding` delegate.
     */
    private object BindingFactory : (View) -> FragmentLostOrStolenUpdatePinBinding {
        override fun invoke(view: View) = FragmentLostOrStolenUpdatePinBinding.bind(view)
    }
}
