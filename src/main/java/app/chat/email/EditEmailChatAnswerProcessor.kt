/*
 * Drives the edit-email chat by turning each user action into a ChatResult. Typed text is
 * validated and checked for an existing registration, then a passing address is stored and sent
 * for OTP verification, and each kind of verification failure maps to its own message and step.
 * Button taps on the already-registered prompt echo the label and pick a step. emailResult must
 * set the inherited email before emitResult reads it.
 */
package app.chat.email

import android.content.Context
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.steps.StepIndex
import app.email.EditEmailInteractor
import app.email.EditEmailResult.VerifyFailure
import app.result.Result
import app.validation.EmailValidator
import chat.otp.ChatCallbacks
import jaja.asda.co.uk.R
import kotlinx.coroutines.delay

class EditEmailChatAnswerProcessor(
      context: Context,
      interactor: EditEmailInteractor,
      private val emailChecker: EmailValidator,
      callbacks: ChatCallbacks,
      accountRepository: AccountRepository,
) : EmailChatAnswerProcessor(interactor, context, callbacks, accountRepository) {

    /**
     * Any action type other than the three handled here throws IllegalStateException via error().
     */
    override suspend fun processAnswer(action: ChatAction, actionSource: ChatActionSource): ChatResult {
        return when (action) {
            is ChatAction.TextInputAction -> emailResult(actionSource)
            is ChatAction.PhoneConfirmAction -> handleResend(actionSource)
            is ChatAction.ButtonItem -> when (action.id) {
                "already_registered" -> {
                    // Throws ClassCastException if the source value is not a ButtonLabel.
                    val selectedButton = actionSource.value as ChatAction.ButtonItem.ButtonLabel
                    // Primary button goes to the first step of the group, secondary to the second
                    val stepInGroup = if (selectedButton.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) 0 else 1
                    outgoingTextResult(selectedButton.text, StepIndex(optionIndex = stepInGroup))
                }
                else -> initialResult(actionSource)
            }
            else -> error("Not supported")
        }
    }

    /**
     * Shown when verification reports the address as blacklisted. The string's format placeholder
     * is filled with the support number, and the chat moves to index 6, which in
     * EditEmailChatFlow's list is the customer-support button group.
     */
    override fun onVerified(): ChatResult {
        val msg = context.getString(R.string.edit_email_user_is_blacklisted)
        val supportPhoneNumber = context.getString(R.string.contact_support_phone_number)
        val msgWithNumber = String.format(msg, supportPhoneNumber)
        return messagesResult(listOf(msgWithNumber), true, StepIndex(6))
    }

    override suspend fun emitResult(result: ChatResult): ChatResult {
        val email = this.email
        // On success the verification is kept for later confirmation and the caller's result is
        // passed through; each failure returns early with its own result instead.
        val otpResult = otpVerifier.startVerification(email)
        when (otpResult) {
            is Result.Success -> {
                verification = otpResult.value
            }
            is Result.Failure -> when (otpResult.error.failureResult) {
                VerifyFailure.BLACKLISTED -> return onVerified()
                VerifyFailure.EMAIL_ALREADY_REGISTERED -> {
                    return errorResult(listOf(context.getString(R.string.edit_email_already_exists_message)))
                }
                else -> {
                    val messages = listOf(context.getString(R.string.invalid_issue_verifying_account))
                    return messagesResultWithDefaults(messages = messages, buttonsEnabled = true)
                }
            }
        }
        return result
    }

    suspend fun emailResult(actionSource: ChatActionSource): ChatResult {
        val email = actionSource.value as String
        val result = emailChecker.validateEmail(email)
        return when {
            !result.isValid -> {
                // Both rejection branches pause 500 ms before returning, and neither changes the
                // stored email.
                delay(500)
                errorResult(result.errorMessages)
            }
            otpVerifier.isEmailAlreadyRegistered(email) -> {
                delay(500)
                errorResult(listOf(context.getString(R.string.edit_email_already_exists_message)))
            }
            else -> {
                // Must be set before emitResult, which reads this.email.
                this.email = email
                // Index 3 is the confirmation group with PhoneConfirmAction, and it is reached
                // only if the verification in emitResult succeeds.
                val confirmResult = ChatResult(nextStep = StepIndex(3))
                emitResult(confirmResult)
            }
        }
    }

    /**
     * Index 1 is the re-enter or customer-support button group, so invalid, already-registered and
     * duplicate-at-verification addresses all land there.
     */
    fun errorResult(errors: List<String>): ChatResult {
        return messagesResult(errors, buttonsEnabled = true, nextStep = StepIndex(1))
    }
}
