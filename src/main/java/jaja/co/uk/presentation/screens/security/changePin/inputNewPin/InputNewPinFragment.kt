/*
 * Asks for a new four-digit PIN twice through a passcode view that checks it with a weak-PIN
 * validator. When both entries match it returns the PIN to the hosting activity under "paramPIN"
 * with RESULT_OK and closes it. A mismatch or missing second entry only shakes the view, leaving
 * the activity open for another try. Back presses are swallowed inside the fragment, so leaving
 * happens only through the activity itself.
 */
package jaja.co.uk.presentation.screens.security.changePin.inputNewPin

import android.app.Activity
import android.content.Intent

import app.databinding.PasscodeLayoutBinding
import app.document.ui.BaseFragment
import app.validation.WeakPinValidator

import org.koin.android.ext.android.get

import jaja.co.uk.presentation.common.viewBinding

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView

class InputNewPinFragment : BaseFragment(), PasscodeView.PasscodeListener {

    private val binding by viewBinding(PasscodeLayoutBinding::bind)
    /**
     * Fetched from Koin on first use, when initViews builds the config.
     */
    private val weakPinValidator: WeakPinValidator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<WeakPinValidator>()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_input_new_pin
    override fun initViews() {
        binding.passcodeView.setListener(this)

        // The initial, confirmation and failure messages drive the two-step entry; reset = false
        // keeps the view's current state when the config is applied.
        binding.passcodeView.setConfig(config = PasscodeView.PasscodeConfig(
            length = 4, defaultHidden = true,
            initialMessage = getString(R.string.enter_new_pin),
            confirmationMessage = getString(R.string.enter_new_pin_confirm),
            failureMessage = getString(R.string.change_passcode_error),
            0, false,
            weakPinValidator = weakPinValidator), reset = false)
    }
    override fun handleBack() {}
    override fun onPinEntryStarted() {}
    override fun onPinEntryCompleted() {}
    override fun onPasscodeReset() {}

    override fun onPasscodeEntered(passcode: String, reenter: String?, attempts: Int?) {
        // A null reenter never equals the passcode, so it shakes; for example "1234" then "1243"
        // shakes, while "1234" twice returns "1234".
        if (passcode == reenter) {
            val returnIntent = Intent()
            returnIntent.putExtra("paramPIN", passcode)
            // With no attached activity both calls are skipped, so no result is delivered.
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        } else {
            binding.passcodeView.shake()
        }
    }
}
