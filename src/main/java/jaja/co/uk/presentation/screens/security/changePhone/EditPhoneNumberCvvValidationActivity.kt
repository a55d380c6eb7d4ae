/*
 * Hosts a CVV entry screen for changing a phone number: the PasscodeView reports each entered code
 * to the view model, and the view model's validation and failure events come back through
 * observers. The intent payload supplies the token and phone number that Koin passes into the view
 * model, so the payload must be present before the view model is first used. The view model's
 * state is kept apart from the view, which is only inflated binding content padded for the
 * keyboard.
 */
package jaja.co.uk.presentation.screens.security.changePhone

import android.os.Bundle
import android.view.View
import app.document.ui.CommonActivity
import app.document.ui.LiveDataObserver
import cardactivation.ActionObserver
import app.phone.cvv.EditPhoneNumberCvvValidationViewModel as EditPhoneNumberCvvViewModel
import databinding.FragmentInputCvvBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.EditPhoneNumberChatAnswerProcessor
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditPhoneNumberCvvValidationActivity : CommonActivity(),
    PasscodeView.PasscodeListener {

    /**
     * Read lazily, so a missing "token_and_phone_number" extra throws IllegalStateException on
     * first access, which the view model factory below triggers.
     */
    private val payload by lazy {
        intent.getParcelableExtra<EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload>(
            "token_and_phone_number"
        )
            ?: throw IllegalStateException("EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload is missing")
    }

    private val viewModel by viewModel<EditPhoneNumberCvvViewModel> {
        parametersOf(
            payload.token,
            payload.phoneNumber
        )
    }

    /**
     * NONE skips synchronisation, so the binding must only be touched from one thread;
     * createLayoutView is the first caller here.
     */
    val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        FragmentInputCvvBinding.inflate(layoutInflater)
    }
    private val binding by bindingDelegate

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.validationResult.observe(
            this,
            ActionObserver(this, 3)
        )

        viewModel.failureEvent.observe(
            this,
            LiveDataObserver(this, 6)
        )
    }

    /**
     * Sets RESULT_CODE, which equals RESULT_CANCELED, and finishes before the base handling runs.
     */
    override fun openAuthorization() {
        setResult(RESULT_CODE)
        finish()
        super.openAuthorization()
    }

    override fun finish() {
        super.finish()
        // The exit animation mirrors the bottom-to-top entry set in onCreate.
        overridePendingTransition(R.anim.fade_in_top, R.anim.fade_out_bottom)
    }

    override fun onPasscodeEntered(passcode: String, newPasscode: String?, mode: Int?) {
        // Only the entered code is forwarded; newPasscode and mode are ignored.
        viewModel.enterCvv(passcode)
    }

    override fun onForgotPasscode() = Unit

    override fun onPasscodeCancelled() = Unit

    override fun onPasscodeCleared() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in_bottom, R.anim.fade_out_top)
        // Lets the layout draw under the status bar, which is why the top padding is set by hand
        // in onStateChanged.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun createLayoutView(): View {
        return binding.root
    }

    override fun initData() {
        binding.passcodeView.setListener(this)
    }

    override fun onStateChanged(currentKeyboardOffset: Int) {
        binding.rootView.apply {
            val startingPadding = this@EditPhoneNumberCvvValidationActivity.resources
                .getDimensionPixelSize(R.dimen.change_passcode_full_screen_padding_top)
            // Top padding is keyboard offset plus the fixed dimension, e.g. offset 300 and
            // dimension 48 give 348 px; other sides are kept.
            setPadding(paddingLeft, currentKeyboardOffset + startingPadding, paddingRight, paddingBottom)
        }
    }

    companion object {
        const val RESULT_CODE = RESULT_CANCELED
    }
}
