package jaja.co.uk.presentation.common.widgets.passcode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.TranslateAnimation
import android.view.animation.CycleInterpolator
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import jaja.asda.co.uk.R
import validator.Validator

/**
 * The keypad for passcodes, PINs and CVVs: a title, one dot per digit and the digit keys. When the
 * configured number of digits is in, the entry is checked by [validator]; a configuration with a
 * confirmation message (and the default one) asks for the code a second time, and the listener gets
 * both entries.
 */
class PasscodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** What the keypad reports; each screen overrides the callbacks it needs. */
    interface PasscodeListener {
        fun onPasscodeEntered(passcode: String, confirmPasscode: String?, failedAttemptCount: Int?) {}
        fun onPasscodeCleared() {}
        fun onPasscodeReset() {}
        fun showValidationError() {}
        fun onBack() {}
        fun onPasscodeCancelled() {}
        fun onForgotPasscode() {}
        fun onBiometricClick() {}
        fun onPinEntryStarted() {}
        fun onPinEntryCompleted() {}
    }

    /** The lock-screen form of [PasscodeListener]: the same callbacks under the names those screens use. */
    interface PasscodeViewListener : PasscodeListener {
        fun onPasscodeIdle()
        fun onPasscodeResult(passcode: String, masterId: String?, tag: Int?)
        fun showBiometricPrompt()
        fun openResetPasscode()

        override fun onPasscodeEntered(passcode: String, confirmPasscode: String?, failedAttemptCount: Int?) =
            onPasscodeResult(passcode, confirmPasscode, failedAttemptCount)

        override fun onPasscodeCleared() = onPasscodeIdle()
        override fun onBiometricClick() = showBiometricPrompt()
        override fun onForgotPasscode() = openResetPasscode()
    }

    /**
     * length digits; title shown first, tips (when not empty) asks for the code again; errorText
     * shown after a failed attempt.
     */
    open class PasscodeConfig(
        val length: Int,
        val hidden: Boolean,
        val title: String,
        val tips: String,
        val errorText: String,
        val attempts: Int,
        val blocking: Boolean,
        val mode: Int = 1,
        val isBiometricEnabled: Boolean = false,
        val showDotIndicator: Boolean = true,
        val blurRedKeypad: Boolean = false,
        val pinValidator: Validator<String>? = null
    ) {
        constructor(
            lenght: Int, isPayLimit: Boolean, title: String, tips: String, error: String, attempts: Int,
            isConfirmRequired: Boolean, isBiometricEnabled: Boolean, pinValidator: Validator<String>
        ) : this(lenght, isPayLimit, title, if (isConfirmRequired) tips else "", error, attempts, false,
            1, isBiometricEnabled, true, false, pinValidator)

        constructor(
            length: Int, defaultHidden: Boolean, initialMessage: String, confirmationMessage: String,
            failureMessage: String, attempts: Int, blocking: Boolean, weakPinValidator: Validator<String>
        ) : this(length, defaultHidden, initialMessage, confirmationMessage, failureMessage, attempts, blocking,
            1, false, true, false, weakPinValidator)
    }

    class PasscodeViewConfig(
        length: Int, hidden: Boolean, title: String, tips: String, errorText: String, attempts: Int,
        blocking: Boolean, mode: Int, isBiometricEnabled: Boolean, showDotIndicator: Boolean
    ) : PasscodeConfig(length, hidden, title, tips, errorText, attempts, blocking, mode, isBiometricEnabled, showDotIndicator)

    /** The views the screens reach into. */
    class Binding(val titleText: TextView, val dots: TextView, val errorText: TextView, val keypad: GridLayout)

    var listener: PasscodeListener? = null
        @JvmName("assignListener") set

    var validator: Validator<String>? = null

    private var config: PasscodeConfig? = null
    private val input = StringBuilder()
    private var firstEntry: String? = null
    private var failedAttempts = 0
    private val biometricKey: Button
    val binding: Binding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val title = TextView(context).apply { gravity = Gravity.CENTER }
        val dots = TextView(context).apply { gravity = Gravity.CENTER }
        val error = TextView(context).apply { gravity = Gravity.CENTER }
        val keypad = GridLayout(context).apply { columnCount = 3 }
        (1..9).forEach { keypad.addView(key(it.toString()) { type(it) }) }
        biometricKey = key(context.getString(R.string.biometric_title)) { listener?.onBiometricClick() }
        keypad.addView(biometricKey)
        keypad.addView(key("0") { type(0) })
        keypad.addView(key("⌫") { delete() })
        addView(title)
        addView(dots)
        addView(error)
        addView(keypad)
        addView(key(context.getString(R.string.passcode_forgot)) { listener?.onForgotPasscode() })
        binding = Binding(title, dots, error, keypad)
        // A layout that sets passcodeLength (a CVV, a card PIN) asks for that many digits, once.
        context.obtainStyledAttributes(attrs, R.styleable.PasscodeView).apply {
            if (hasValue(R.styleable.PasscodeView_passcodeLength)) {
                config = PasscodeConfig(getInt(R.styleable.PasscodeView_passcodeLength, DEFAULT_LENGTH), false, "", "", "", 0, false)
            }
            recycle()
        }
        render()
    }

    private fun key(label: String, onClick: () -> Unit) = Button(context).apply {
        text = label
        setOnClickListener { onClick() }
    }

    private val length get() = config?.length ?: DEFAULT_LENGTH
    private val confirmRequired get() = config?.tips?.isNotEmpty() ?: true

    fun setListener(listener: PasscodeListener?) {
        this.listener = listener
    }

    /** Applies a configuration; reset also forgets the attempts counted so far. */
    fun setConfig(config: PasscodeConfig, reset: Boolean) {
        this.config = config
        config.pinValidator?.let { validator = it }
        if (reset) failedAttempts = 0
        clear()
    }

    fun setup(config: PasscodeConfig, reset: Boolean) = setConfig(config, reset)

    private fun type(digit: Int) {
        if (input.length >= length) return
        if (input.isEmpty()) listener?.onPinEntryStarted()
        input.append(digit)
        binding.errorText.text = ""
        render()
        if (input.length == length) complete(input.toString())
    }

    private fun delete() {
        if (input.isEmpty()) return
        input.setLength(input.length - 1)
        render()
        if (input.isEmpty()) listener?.onPasscodeCleared()
    }

    private fun complete(code: String) {
        listener?.onPinEntryCompleted()
        val first = firstEntry
        if (first == null) {
            val result = validator?.validate(code)
            if (result != null && !result.isValid) {
                listener?.showValidationError()
                showError(result.errorMessages.firstOrNull() ?: config?.errorText.orEmpty())
                return
            }
            if (confirmRequired) {
                firstEntry = code
                clearInput()
                binding.titleText.text = config?.tips.orEmpty()
                return
            }
            (listener as? PasscodeViewListener)?.onPasscodeResult(code, null, config?.mode)
                ?: listener?.onPasscodeEntered(code, null, failedAttempts)
        } else {
            listener?.onPasscodeEntered(first, code, failedAttempts)
        }
    }

    /** Shows the failure for the given number of failed attempts and lets the code be typed again. */
    fun applyStateForCount(count: Int) {
        failedAttempts = count
        if (count > 0) showError(config?.errorText.orEmpty()) else clearInput()
    }

    /** Shows a message under the dots, shakes and starts the entry over. */
    fun showError(message: String) {
        shake()
        binding.errorText.text = message
    }

    /** Shakes the keypad and starts the entry over. */
    fun shake() {
        binding.dots.startAnimation(TranslateAnimation(0f, 20f, 0f, 0f).apply {
            duration = 400
            interpolator = CycleInterpolator(3f)
        })
        restart()
    }

    /** Clears the digits being typed. */
    fun clearInput() {
        input.setLength(0)
        render()
        listener?.onPasscodeCleared()
    }

    /** Back to the first entry: digits, the first code and the message are cleared. */
    fun clear() {
        binding.errorText.text = ""
        restart()
        listener?.onPasscodeReset()
    }

    private fun restart() {
        firstEntry = null
        binding.titleText.text = config?.title.orEmpty()
        clearInput()
    }

    private fun render() {
        binding.dots.text = "●".repeat(input.length) + "○".repeat(length - input.length)
        binding.dots.visibility = if (config?.showDotIndicator != false) VISIBLE else INVISIBLE
        biometricKey.visibility = if (config?.isBiometricEnabled == true) VISIBLE else INVISIBLE
    }

    companion object {
        const val DEFAULT_LENGTH = 5

        @JvmStatic
        fun reset(view: PasscodeView) = view.clear()
    }
}
