/*
 * Exercises PasscodeView through its keypad: the type extension presses the digit buttons and
 * drains the main looper, and the listener counts validation errors and records entries. A code
 * the validator refuses raises showValidationError and reports nothing. An accepted code followed
 * by its confirmation reaches onPasscodeEntered as a single pair.
 */
package jaja.co.uk.presentation.common.widgets.passcode

import android.app.Application
import android.view.LayoutInflater
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.databinding.FragmentCreatePinBinding
import app.validation.RepeatingDigitsValidator
import app.validation.WeakPinValidator
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Taps the code's digits on the keypad, one after another, as a user does; the screen tests type through it too. */
internal fun PasscodeView.type(code: String) = code.forEach { digit ->
    (0 until binding.keypad.childCount).map { binding.keypad.getChildAt(it) as Button }
        .first { it.text == digit.toString() }.performClick()
    // Idling after each press runs posted work, so the next digit meets the view's updated state.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasscodeViewTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each pair is a first entry and its confirmation, with null where there is none.
     */
    private val entries = mutableListOf<Pair<String, String?>>()
    private var validationErrors = 0
    private val listener = object : PasscodeView.PasscodeListener {
        override fun onPasscodeEntered(passcode: String, confirmPasscode: String?, failedAttemptCount: Int?) {
            entries += passcode to confirmPasscode
        }

        override fun showValidationError() {
            validationErrors++
        }
    }

    @Test
    fun createPinRefusesAWeakPinThenAsksForTheNewOneTwice() {
        // The create-PIN screen's layout and configuration.
        val view = FragmentCreatePinBinding.inflate(LayoutInflater.from(context), null, false).vPin
        view.setListener(listener)
        // Confirmation is required and WeakPinValidator judges the first entry; the tips string is
        // the prompt shown for the second entry.
        view.setup(PasscodeView.PasscodeConfig(
            lenght = 4, isPayLimit = true, title = context.getString(R.string.enter_new_pin),
            tips = context.getString(R.string.enter_new_pin_confirm), error = context.getString(R.string.change_passcode_error),
            attempts = 0, isConfirmRequired = true, isBiometricEnabled = false, pinValidator = WeakPinValidator(context)
        ), reset = false)

        // 1234 is refused: one validation error, the secure-PIN message in the error text, and no
        // entry recorded.
        view.type("1234")
        assertEquals(1, validationErrors)
        assertEquals(context.getString(R.string.enter_more_secure_pin), view.binding.errorText.text.toString())

        // An accepted first entry switches the title to the confirmation prompt.
        view.type("4829")
        assertEquals(context.getString(R.string.enter_new_pin_confirm), view.binding.titleText.text.toString())
        view.type("4829")
        assertEquals(listOf("4829" to "4829"), entries)
    }

    @Test
    fun passcodeScreensGetBothEntriesOnlyForANonRepeatingPasscode() {
        // Built in code rather than from a screen layout, with listener and validator set
        // directly.
        val view = PasscodeView(context)
        view.listener = listener
        view.validator = RepeatingDigitsValidator()

        // Without setup the view takes five-digit codes. 11111 is refused by the repeating check.
        // 19374 and 19375 then arrive as one pair even though they differ, so this view does not
        // require the two to match.
        view.type("11111")
        assertEquals(1, validationErrors)
        view.type("19374")
        view.type("19375")
        assertEquals(listOf("19374" to "19375"), entries)
    }
}
