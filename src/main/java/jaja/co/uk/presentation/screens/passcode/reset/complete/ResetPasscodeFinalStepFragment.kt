/*
 * Collects a new passcode with its confirmation, submits it through a view model built from the
 * fragment's token and phone number, and closes the hosting activity with a result code.
 * PasscodeView reports entries to this listener, and the view model's result and clearPasscode
 * live data drive the screen back.
 */
package jaja.co.uk.presentation.screens.passcode.reset.complete

import android.app.Activity
import app.result.Result
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentPasscodeBinding
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passcode.ResetPasscodeViewModel
import app.document.ui.BaseFragment
import app.validation.RepeatingDigitsValidator

class ResetPasscodeFinalStepFragment : BaseFragment(), PasscodeView.PasscodeListener {

    private val binding by viewBinding(FragmentPasscodeBinding::bind)
    private val validator: RepeatingDigitsValidator by inject()

    private val args: ResetPasscodeFinalStepFragmentArgs by lazy {
        ResetPasscodeFinalStepFragmentArgs.fromBundle(requireArguments())
    }
    /**
     * Built on first access from the parsed arguments, so the arguments bundle must already be
     * attached; a missing or null key makes fromBundle throw here.
     */
    private val viewModel: ResetPasscodeViewModel by viewModel {
        parametersOf(args.token4ScopeAction, args.phoneNumber)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_passcode

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onViewReady() {
        binding.vPasscode.listener = this
        binding.vPasscode.validator = validator
    }

    override fun onPostViewCreated() {
        // Any result ends the screen: Success maps to RESULT_OK and every other outcome to 12, and
        // then the activity finishes.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            requireActivity().run {
                when (result) {
                    is Result.Success -> setResult(Activity.RESULT_OK)
                    // Result code reported to the caller when the reset did not succeed
                    else -> setResult(12)
                }
                finish()
            }
        }
        viewModel.clearPasscode.observe(viewLifecycleOwner) {
            binding.vPasscode.clearInput()
        }
    }

    override fun onPasscodeEntered(passcode: String, repeatedPasscode: String?, operation: Int?) {
        // Throws IllegalStateException when the view delivers no repeated entry.
        val confirmedPasscode = checkNotNull(repeatedPasscode)
        val validated = viewModel.passcodeValidator.validate(passcode, confirmedPasscode)
        if (validated.isValid) {
            viewModel.scope.launch {
                viewModel.submitPasscode(passcode)
            }
        } else {
            // Posting to clearPasscode reaches the observer registered in onPostViewCreated, which
            // wipes the input so the user can try again.
            viewModel.clearPasscode.postValue(null)
        }
    }

    override fun onForgotPasscode() {
        // NO OP
    }

    override fun showValidationError() {
        showDefaultBanner(getString(R.string.change_passcode_validation_failed))
    }

    override fun onPasscodeCleared() {
        // NO OP
    }
}
