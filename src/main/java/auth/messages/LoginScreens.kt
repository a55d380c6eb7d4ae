/*
 * Builds the fixed ChatStep objects for the log-in flow, each pairing optional localized messages
 * with one action. Steps that show text take a Context for getString, while emptyStep needs none.
 * LoginScreens forwards to these functions for callers that pass the context explicitly.
 */
package auth.messages

import android.content.Context
import app.chat.ChatAction
import app.chat.steps.ChatStep
import jaja.asda.co.uk.R

internal fun Context.confirmPhoneStep() = ChatStep(
    messages = listOf(getString(R.string.edit_phone_number_confirm_message_1)),
    action = ChatAction.PhoneConfirmAction(id = "confirm_phone", 0),
)

internal fun emptyStep(): ChatStep = ChatStep(
    messages = emptyList(),
    action = ChatAction.EmptyAction(),
)

/**
 * Has no messages, only a primary-styled button, and the second ButtonItem argument is null.
 */
internal fun Context.customerSupportStep() = ChatStep(
    messages = emptyList(),
    action = ChatAction.ButtonItem(
        primary = ChatAction.ButtonItem.ButtonLabel(
            text = getString(R.string.login_button_customer_support),
            style = ChatAction.ButtonItem.ButtonStyle.PRIMARY,
        ),
        null,
        id = "customer_support_button",
    ),
)

internal fun Context.passcodeStep() = ChatStep(
    messages = listOf(getString(R.string.login_phone_enter_passcode_message_1)),
    action = ChatAction.ButtonItem(
        primary = ChatAction.ButtonItem.ButtonLabel(
            text = getString(R.string.enter_passcode_btn),
            style = ChatAction.ButtonItem.ButtonStyle.PRIMARY,
        ),
        null,
        id = "passcode_button",
    ),
)

/** The log-in steps in the form the step providers call them: LoginScreens.x(context). */
internal object LoginScreens {
  fun confirmPhoneStep(context: Context) = context.confirmPhoneStep()

  // The qualified name is required here, because an unqualified emptyStep() would resolve to this
  // member and call itself forever.
  fun emptyStep() = auth.messages.emptyStep()

  fun customerSupportStep(context: Context) = context.customerSupportStep()

  fun passcodeStep(context: Context) = context.passcodeStep()
}
