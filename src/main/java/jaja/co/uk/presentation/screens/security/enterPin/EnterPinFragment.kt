/*
 * Forwards each passcode entered in the passcode widget to the view model it shares with its host
 * activity, whose observer then closes the screen; the start, clear and validation-error callbacks
 * do nothing.
 */
package jaja.co.uk.presentation.screens.security.enterPin

import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentEnterPinBinding
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pin.EnterPinViewModel
import app.document.ui.BaseFragment

class EnterPinFragment : BaseFragment(), PasscodeView.PasscodeListener {

    private val binding: FragmentEnterPinBinding by viewBinding(FragmentEnterPinBinding::bind)

    /**
     * This is scoped to the activity, so a value posted here reaches the observer in
     * EnterPinActivity.
     */
    private val viewModel by activityViewModel<EnterPinViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_enter_pin

    override fun onViewReady() {
        binding.vPasscode.setListener(this)
    }

    override fun handleBackPressed() {
        activity?.onBackPressed()
    }

    override fun onPasscodeEntered(encryptedPass: String, rawPass: String?, briPasscode: Int?) {
        // postValue delivers on the main thread later, so the activity finishes after this
        // callback returns; rawPass and briPasscode are dropped.
        viewModel.navigation.postValue(encryptedPass)
    }

    override fun onPinEntryStarted() {
        // ignore
    }

    override fun onPasscodeCleared() {
        // ignore
    }

    override fun showValidationError() {
        // ignore
    }
}
