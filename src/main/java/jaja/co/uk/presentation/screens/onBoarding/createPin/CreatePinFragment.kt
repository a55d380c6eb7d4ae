/*
 * Collects a new four-digit PIN through a passcode widget that asks for it twice, and passes it to
 * the view model only when both entries match. The widget calls back through the listener methods.
 * A matching PIN goes to savePin, whose outcome comes back through resultLiveData. A mismatch
 * shows an error on the widget and nothing is saved.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPin

import jaja.co.uk.presentation.common.viewBinding
import app.databinding.FragmentCreatePinBinding
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.validation.WeakPinValidator
import cardactivation.LiveDataObserver
import app.pin.CreatePinViewModel as PinViewModel

class CreatePinFragment : BaseFragment(), PasscodeView.PasscodeListener {
    private val binding by viewBinding(FragmentCreatePinBinding::bind)
    private val viewModel by viewModel<PinViewModel>()
    /**
     * Passed to the widget as its pinValidator, so the widget checks entered PINs against it.
     */
    private val pinSettings by inject<WeakPinValidator>()

    override fun getLayoutResId(): Int = R.layout.fragment_create_pin

    override fun onPostViewCreated() {
        // Observed with the view lifecycle, so delivery stops when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
    }

    override fun initViews() {
        binding.vPin.setListener(this)
        // 4-digit PIN, entered twice for confirmation
        binding.vPin.setup(
            PasscodeView.PasscodeConfig(
                lenght = 4,
                isPayLimit = true,
                title = getString(R.string.enter_new_pin),
                tips = getString(R.string.enter_new_pin_confirm),
                error = getString(R.string.change_passcode_error),
                attempts = 0,
                isConfirmRequired = true,
                isBiometricEnabled = false,
                pinValidator = pinSettings
            ),
            reset = false
        )
    }

    /**
     * The forgot and clear callbacks do nothing here. The biometric one is also empty, because the
     * config disables biometrics.
     */
    override fun onForgotPasscode() {}

    override fun onPasscodeCleared() {}

    override fun onBiometricClick() {}

    override fun onPasscodeEntered(pin: String, tips: String?, soft: Int?) {
        // The PIN is saved only when it equals tips. A null tips never matches, so it falls
        // through to the mismatch error.
        if (pin == tips) {
            viewModel.savePin(pin)
        } else {
            binding.vPin.showError(getString(R.string.enter_new_pin_not_match))
        }
    }

    override fun onBack() {
        // Back from the widget is handed to the host activity.
        requireActivity().onBackPressed()
    }
}
