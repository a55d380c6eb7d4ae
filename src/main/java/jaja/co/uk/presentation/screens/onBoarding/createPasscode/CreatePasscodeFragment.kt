/*
 * Collects a passcode and its confirmation through a PasscodeView and hands the accepted value
 * back to the launching activity. The view reports entries to this fragment as its listener. A
 * match is pushed into passcodeSaved, whose observer sets RESULT_OK with a "passcode" extra and
 * finishes the activity. A mismatch posts clearPasscode, whose observer empties the view for
 * another try.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPasscode

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentPasscodeCreateBinding
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import passcodescreen.PasscodeViewModel
import app.document.ui.BaseFragment
import validator.CardItem
import app.validation.RepeatingDigitsValidator

class CreatePasscodeFragment : BaseFragment(), PasscodeView.PasscodeListener {

    private val binding: FragmentPasscodeCreateBinding by viewBinding(FragmentPasscodeCreateBinding::bind)
    private val viewModel: PasscodeViewModel by viewModel()

    private val validator: RepeatingDigitsValidator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun getLayoutResId(): Int = R.layout.fragment_passcode_create

    override fun showValidationError() {
        showDefaultBanner(getString(R.string.change_passcode_validation_failed))
    }

    override fun onBack() {
        requireActivity().onBackPressed()
    }

    override fun onViewReady() {
        // Wires the view to this fragment so entries arrive in onPasscodeEntered, and gives it the
        // injected repeating-digits validator.
        binding.vPasscode.listener = this
        binding.vPasscode.validator = validator
    }

    override fun onPostViewCreated() {
        viewModel.passcodeSaved.observe(viewLifecycleOwner, Observer {
            // The "passcode" extra key must match the one PasscodeResultContract.parseResult
            // reads, or the caller receives null.
            requireActivity().setResult(Activity.RESULT_OK, Intent().also { intent ->
                intent.putExtra("passcode", it)
            })
            requireActivity().finish()
        })

        viewModel.clearPasscode.observe(viewLifecycleOwner, Observer {
            binding.vPasscode.clear()
        })
    }

    override fun onPasscodeEntered(passcode: String, confirm: String?, extra: Int?) {
        // Throws IllegalStateException if the view reports an entry without a confirmation.
        checkNotNull(confirm)
        // A passcode is accepted when it has five characters and matches its confirmation.
        val result = if (passcode.length == 5 && passcode == confirm) CardItem.VALID else CardItem.INVALID
        // For example "12345" confirmed as "12345" is saved, while "1234" or "12345" against
        // "12346" clears the view.
        when {
            result.isValid -> viewModel.passcodeSaved.value = passcode
            else -> viewModel.clearPasscode.postValue(null)
        }
    }

    override fun onPasscodeCancelled() = Unit

    override fun onPasscodeCleared() = Unit
}
