/*
 * Checks an email typed into the chat against the account's linked email and, when it matches,
 * starts verification through otpVerifier before moving the chat on. processAnswer branches on the
 * action type. A typed email is validated, compared with linkedEmail and stored in email.
 * emitResult then either passes the step-3 result through or diverts on failure. The step numbers
 * returned here index the step groups built by ConfirmEmailChatFlow.
 */
package app.email.args

import android.content.Context
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.EnterEmailAction
import app.chat.ChatAction.PhoneConfirmAction
import app.chat.ChatActionSource
import app.chat.email.EmailChatAnswerProcessor
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import app.result.Result
import app.contact.ContactStore
import app.customer.SessionCloser
import app.email.EditEmailInteractor
import app.email.EditEmailResult
import app.validation.EmailValidator
import chat.otp.ChatCallbacks
import jaja.asda.co.uk.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import validator.CardItem

internal class ConfirmEmailChatAnswerProcessor
    @Inject
    constructor(
        private val emailValidator: EmailValidator,
        private val profileRepository: ContactStore,
        private val chatNotifier: SessionCloser,
        interactor: EditEmailInteractor,
        context: Context,
        callbacks: ChatCallbacks,
        accountRepository: AccountRepository,
    ) : EmailChatAnswerProcessor(interactor, context, callbacks, accountRepository) {
        // Reading this before it is assigned throws UninitializedPropertyAccessException, so
        // ConfirmEmailChatViewModel sets it before starting the steps.
        lateinit var linkedEmail: String

        override suspend fun processAnswer(
            action: ChatAction,
            source: ChatActionSource,
        ): ChatProcessor.ChatResult {
            return when (action) {
                is EnterEmailAction -> {
                    // The typed text must be a String; any other value type fails this cast with
                    // ClassCastException.
                    val email = source.value as String

                    val validation = emailValidator.validateEmail(email)
                    if (!validation.isValid) {
                        return emailIsNotValidResult(validation)
                    }

                    if (linkedEmail != email) {
                        return emailIsNotMatchResult()
                    }

                    // This must be set before emitResult, which starts verification with this
                    // email; step 3 is the confirmation prompt.
                    this.email = email

                    emitResult(ChatProcessor.ChatResult(nextStep = StepIndex(3)))
                }
                is ButtonItem -> {
                    // Only "reenter_email" jumps to step 2, the bare email input; every other id,
                    // such as "success_button" or "customer_support_button", falls to
                    // initialResult.
                    when (action.id) {
                        "reenter_email" -> ChatProcessor.ChatResult(nextStep = StepIndex(2))
                        else -> initialResult(source)
                    }
                }
                is PhoneConfirmAction -> {
                    handleResend(source)
                }
                else -> {
                    throw IllegalStateException("Not supported")
                }
            }
        }

        // Refreshes the contact store before closing the session, then returns a ChatResult with
        // default values.
        override suspend fun emptyResult(): ChatProcessor.ChatResult {
            profileRepository.refreshContacts()
            chatNotifier.close()
            return ChatProcessor.ChatResult()
        }

        override fun onVerified(): ChatProcessor.ChatResult {
            val userIsBlacklistedMessage =
                context
                    .getString(R.string.edit_email_user_is_blacklisted)
                    .format(context.getString(R.string.contact_support_phone_number))
            return messagesResult(
                listOf(userIsBlacklistedMessage),
                buttonsEnabled = true,
                nextStep = StepIndex(6),
            )
        }

        // On success this stores the verification value and returns the caller's result unchanged.
        // On failure the error is cast to EditEmailResult, so any other error type throws. A
        // BLACKLISTED failure routes to onVerified and step 6, the customer support button.
        override suspend fun emitResult(result: ChatProcessor.ChatResult): ChatProcessor.ChatResult =
            when (val sent = otpVerifier.startVerification(email)) {
                is Result.Success -> {
                    verification = sent.value
                    result
                }
                is Result.Failure -> {
                    if ((sent.error as EditEmailResult).failureResult == EditEmailResult.VerifyFailure.BLACKLISTED) {
                        onVerified()
                    } else {
                        messagesResultWithDefaults(
                            listOf(context.getString(R.string.invalid_issue_verifying_account)),
                            buttonsEnabled = true,
                        )
                    }
                }
            }

        private suspend fun emailIsNotMatchResult(): ChatProcessor.ChatResult {
            // Waits 500 ms before replying, then offers the re-enter button at step 1.
            delay(500)
            return textResult(
                text = context.getString(R.string.confirm_email_is_not_match),
                buttonsEnabled = true,
                nextStep = StepIndex(1),
            )
        }

        private suspend fun emailIsNotValidResult(validation: CardItem): ChatProcessor.ChatResult {
            // Shows every validation error message after the same 500 ms pause and returns to step
            // 1.
            delay(500)
            val messages = validation.errorMessages
            return messagesResult(
                messages,
                buttonsEnabled = true,
                nextStep = StepIndex(1),
            )
        }
    }
