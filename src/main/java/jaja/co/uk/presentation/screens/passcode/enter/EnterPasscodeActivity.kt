package jaja.co.uk.presentation.screens.passcode.enter

import android.view.View
import app.document.ui.CommonActivity
import jaja.asda.co.uk.databinding.ActivityEnterPasscodeBinding
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView

/**
 * A screen that asks for the passcode on its keypad: each complete entry goes to
 * [onPasscodeSubmitted], "forgot passcode" to [resetPasscodeState], and Back to [onCancel].
 */
abstract class EnterPasscodeActivity : CommonActivity(), PasscodeView.PasscodeListener {

    lateinit var binding: ActivityEnterPasscodeBinding

    override fun createLayoutView(): View {
        binding = ActivityEnterPasscodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        binding.vPasscode.listener = this
    }

    abstract fun onPasscodeSubmitted(passcode: String, secondCode: String, attempt: Int?)

    /** The customer forgot the passcode. */
    abstract fun resetPasscodeState()

    open fun onCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onPasscodeEntered(passcode: String, confirmPasscode: String?, failedAttemptCount: Int?) =
        onPasscodeSubmitted(passcode, confirmPasscode ?: "", failedAttemptCount)

    override fun onForgotPasscode() = resetPasscodeState()

    override fun onPasscodeCancelled() = onCancel()

    override fun onBack() = onCancel()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onCancel()
}
