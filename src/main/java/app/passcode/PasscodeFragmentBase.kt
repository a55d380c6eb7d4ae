/*
 * Lets a user set a passcode: the passcode view reports entry, the pair is checked by the view
 * model's validator, and a valid one is saved through the repository. Outcomes travel as
 * passcodeSavedEvent or shakeEvent, whose observers call the subclass's onPasscodeSaved or shake
 * the view.
 */
package app.passcode

import app.document.ui.BaseFragment
import app.result.Result
import app.validation.RepeatingDigitsValidator
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentPasscodeBinding
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class PasscodeFragmentBase : BaseFragment(), PasscodeView.PasscodeListener {

    abstract fun onPasscodeSaved()
    private val viewModel: PasscodeViewModel by viewModel()
    private val validator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RepeatingDigitsValidator>() }
    private val binding by viewBinding(FragmentPasscodeBinding::bind)

    override fun getLayoutResId() = R.layout.fragment_passcode

    override fun onViewReady() {
        binding.vPasscode.listener = this
        // The view receives the RepeatingDigitsValidator resolved from Koin on first access.
        binding.vPasscode.validator = validator
    }

    override fun onPostViewCreated() {
        viewModel.passcodeSavedEvent.observe(viewLifecycleOwner) {
            onPasscodeSaved()
        }
        viewModel.shakeEvent.observe(viewLifecycleOwner) {
            binding.vPasscode.shake()
        }
    }

    override fun onPasscodeEntered(
        passcode: String,
        confirmPasscode: String?,
        failedAttemptCount: Int?
    ) {
        // Entry without a confirmation ends here with IllegalStateException.
        checkNotNull(confirmPasscode)
        if (viewModel.passcodeValidator.validate(passcode, confirmPasscode).isValid) {
            // The save result is posted as an event, so the UI reacts only through the observers
            // registered in onPostViewCreated.
            viewModel.mainScope.launch {
                when (viewModel.passcodeRepository.updatePasscode(passcode)) {
                    is Result.Success -> {
                        viewModel.passcodeSavedEvent.postValue(null)

                    }
                    is Result.Failure -> {
                        viewModel.shakeEvent.postValue(null)
                    }
                }
            }
        } else {
            // A failed validation shakes the view without calling the repository.
            viewModel.shakeEvent.postValue(null)
        }
    }

    override fun onPasscodeCleared() {

    }

    override fun onPasscodeReset() {

    }

    override fun showValidationError() {
        showBanner(getString(R.string.change_passcode_validation_failed))
    }
    override fun onBack() {
        activity?.onBackPressed()
    }
}
