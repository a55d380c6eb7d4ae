/*
 * Gates the PIN view behind a passcode, a biometric prompt and a card CVV. Typed codes arrive
 * through the PasscodeView listener and are routed by tag, either to AuthorizationViewModel or to
 * VerificationViewModel. Authorization emits on lazyScope, and stateObserver turns that into
 * onAuthorized on the verification model. Refused attempts from either model raise one shared
 * counter that drives the passcode view's state. A successful verification posts a fragment
 * result, error codes become snackbar messages, and the close event finishes the host activity.
 */
package jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import app.card.error.ErrorState
import cardactivation.ActionObserver
import app.document.ui.BaseFragment
import app.observers.FragmentErrorObserver
import biometric.BiometricPromptHelper
import biometric.BiometricPromptRequest
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAuthorizeViewPinBinding
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import security.SecurityPolicy
import snackbar.ChatSnackbarParams
import verification.VerificationViewModel

class AuthorizeViewPinFragment : BaseFragment(),
    PasscodeView.PasscodeViewListener {

    /**
     * Koin builds this view model with a single null parameter.
     */
    val authViewModel: AuthorizationViewModel by viewModel { parametersOf(null) }

    private val verificationViewModel: VerificationViewModel by viewModel()

    private val biometricHelper: SecurityPolicy by inject()

    /**
     * This is lazy because requireActivity and getString need the fragment to be attached. It is
     * first used from updatePasscodeView or showBiometricPrompt.
     */
    private val biometricPrompt: BiometricPromptHelper by lazy {
        BiometricPromptHelper(
            biometricHelper,
            requireActivity(),
            getString(R.string.biometric_title),
            getString(R.string.biometric_description),
            getString(R.string.biometric_negative_button_text)
        )
    }

    val binding by viewBinding(FragmentAuthorizeViewPinBinding::bind)
    /**
     * Any emission, whatever its value (the authorization posts null), marks the verification as authorized.
     */
    val stateObserver = Observer<Unit?> {
        verificationViewModel.onAuthorized()
    }

    /** Refused codes on this screen, as the passcode view shows them. */
    private var failedAttempts = 0

    override fun getLayoutResId(): Int = R.layout.fragment_authorize_view_pin

    /**
     * Any error state not listed here falls back to the generic passcode error text.
     */
    private fun errorMessage(error: ErrorState): String = when (error) {
        ErrorState.Code13100 -> getString(R.string.view_pin_cvv_first_limit)
        ErrorState.Code13101 -> getString(R.string.view_pin_cvv_second_limit)
        ErrorState.Code13102 -> getString(R.string.view_pin_cvv_permanent_ban)
        ErrorState.Code14101 -> getString(R.string.view_pin_jwt_expired)
        else -> getString(R.string.change_passcode_error)
    }

    override fun onBack() {
        activity?.onBackPressed()
    }

    override fun onPasscodeIdle() {
    }

    override fun onPasscodeResult(passcode: String, masterId: String?, tag: Int?) {
        // A null tag, or any tag other than 1 or 2, is ignored.
        when (tag) {
            // passcode entry
            1 -> {
                authViewModel.passcodeAuth(passcode)
            }

            // card CVV entry
            2 -> {
                verificationViewModel.enterCvv(passcode)
            }
        }
    }

    override fun onViewReady() {
        binding.vPasscode.listener = this
    }

    override fun onPostViewCreated() {
        // This observer uses the fragment itself as lifecycle owner, so it outlives view
        // recreation, unlike the observers below.
        authViewModel.lazyScope.observe(this, stateObserver)
        verificationViewModel.cvvEntryEvent.observe(viewLifecycleOwner, FragmentErrorObserver(this, 0))

        authViewModel.biometricAvailabilityEvent.observe(viewLifecycleOwner) { useBiometric ->
            updatePasscodeView(useBiometric)
        }

        authViewModel.retryPasscodeEvent.observe(viewLifecycleOwner) { data ->
            binding.vPasscode.applyStateForCount(++failedAttempts)
        }

        verificationViewModel.verificationEvent.observe(viewLifecycleOwner) {
            // The bundle is empty, so the listener learns of success only from receiving the
            // result under this key.
            setFragmentResult(
                VERIFICATION_RESULT, bundleOf()
            )
            // After the result is set, the same event is passed on to ActionObserver.
            ActionObserver(this, 1).onChanged(it)
        }

        verificationViewModel.errorEvent.observe(viewLifecycleOwner) { data ->
            showSnackbar(message = errorMessage(data))
        }

        verificationViewModel.closeEvent.observe(viewLifecycleOwner) {
            // This closes the whole host activity, not just this fragment.
            activity?.finish()
        }

        verificationViewModel.visibilityState.observe(viewLifecycleOwner) { isLoading ->
            binding.viewLoader.root.isVisible = isLoading
        }

        verificationViewModel.resultState.observe(viewLifecycleOwner) { data ->
            binding.vPasscode.applyStateForCount(++failedAttempts)
        }
    }

    /**
     * The view is reconfigured on every availability report. The biometric option argument is true
     * only when useBiometric is true and the biometric settings are enabled. For example, with
     * useBiometric true but settings disabled, the title is auth_passcode, the option is off, and
     * the prompt below still launches.
     */
    fun updatePasscodeView(useBiometric: Boolean) {
        binding.vPasscode.setConfig(
            PasscodeView.PasscodeViewConfig(
                5,
                false,
                if (useBiometric) getString(R.string.auth_passcode) else getString(R.string.enter_passcode),
                "",
                getString(R.string.change_passcode_error),
                1,
                true,
                1,
                useBiometric && biometricPrompt.securityPolicy.getBiometricSettings().enabled,
                true
            ),
            false
        )
        // A biometric success calls biometricAuth, which leads to the same lazyScope emission path
        // as a passcode.
        if (useBiometric) {
            biometricPrompt.authenticate(
                BiometricPromptRequest(
                    activity = requireActivity(),
                    onSuccess = { authViewModel.biometricAuth() }
                )
            )
        }
    }

    override fun onOptionSelected2(offset: Int) {
        binding.vPasscode.let {
            // The dimension is added to the given offset. For example, an offset of 40 px with a
            // 24 px dimension gives a top padding of 64 px. The other sides keep their padding.
            val totalOffset =
                offset + resources.getDimensionPixelSize(R.dimen.change_passcode_full_screen_padding_top)

            it.setPadding(
                it.paddingLeft, totalOffset,
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

    override fun showBiometricPrompt() {
        biometricPrompt.authenticate(
            BiometricPromptRequest(
                activity = requireActivity(),
                onSuccess = { authViewModel.biometricAuth() }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen can reconfigure the view and
        // show the biometric prompt again.
        authViewModel.checkBiometricAvailability()
    }

    override fun openResetPasscode() {
        // The request code lets onActivityResult recognise the answer from the reset screen.
        startActivityForResult(Intent(activity, ResetPasscodeActivity::class.java), RESET_PASSCODE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed reset shows feedback; a cancelled reset shows nothing.
        if (requestCode == RESET_PASSCODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showSnackbar(message = getString(R.string.reset_passcode_success), style = ChatSnackbarParams.MessageStyle.INFO_LIGHT)
        }
    }

    private companion object {
        const val RESET_PASSCODE_REQUEST_CODE: Int = 724
        /**
         * This is the fragment result key that callers listen on to learn that verification
         * succeeded.
         */
        const val VERIFICATION_RESULT: String = "verification_result"
    }
}
