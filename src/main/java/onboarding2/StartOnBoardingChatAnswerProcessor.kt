package onboarding2

import android.content.Context
import app.account.error.AccountError
import app.account.model.PhoneAdditionalParameters
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import chatflow.ChatScope
import app.chat.steps.StepIndex
import app.result.Result
import app.error.PhoneVerifier
import app.auth2.AuthRequestParams as IdvCache
import app.auth2.AuthorizationFetcher as AuthorizationRepository
import app.auth3.SessionRepository as OnBoardingApi
import app.chat.steps.ChatProcessor.ChatResult as ProcessorResult
import app.onboarding2.OnBoardingApplication
import app.chat.AccountRepository
import jaja.co.uk.domain.api.exceptions.APIException
import app.validation.EmailValidator
import chat.otp.ChatCallbacks
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import kotlinx.coroutines.delay

/**
 * Chat scope for onboarding. It keeps state between steps: the OTP result sets application,
 * passcode and password actions set those fields, and the email step reads all three.
 * createEmailResult therefore depends on those earlier steps having run.
 */
class StartOnBoardingChatAnswerProcessor(
    private val onBoardingApi: OnBoardingApi,
    private val authorizationRepository: AuthorizationRepository,
    private val appBrand: String,
    context: Context,
    phoneVerifier: PhoneVerifier,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository,
    private val emailValidator: EmailValidator,
) : ChatScope(context, phoneVerifier, callbacks, accountRepository) {

    /**
     * Reading any of these lateinit fields before its step has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: OnBoardingApplication
    private var accountCreated: Boolean = false
    private var isUpdate: Boolean = false
    private lateinit var password: String
    private lateinit var passcode: String
    private lateinit var email: String
    /**
     * Nothing in this class reassigns this, so every outcome built here carries DEFAULT.
     */
    private var cardOption: OnBoardingCardOption = OnBoardingCardOption.DEFAULT

    override suspend fun onOTPConfirmedResult(phoneToken4Scope: String): ProcessorResult {
        // The phone token is exchanged for the application, which is kept for its token4Scope when
        // the account is saved.
        return when (val result = phoneVerifier.findApplication(phoneToken4Scope)) {
            is Result.Success -> {
                application = result.value
                // This when is used as a value, so a new ApplicationStatus constant will not
                // compile until it gets a step name here.
                val nextStepName = when (application.findStatus()) {
                    OnBoardingApplication.ApplicationStatus.REGISTERED -> "already_registered"
                    OnBoardingApplication.ApplicationStatus.NEW_LEAD -> "new_lead"
                    OnBoardingApplication.ApplicationStatus.LEAD_IN_PROGRESS -> "lead_in_progress"
                    OnBoardingApplication.ApplicationStatus.MIGRATED -> "migrated_account"
                }
                ProcessorResult(step = StepIndex(nextStepName = nextStepName))
            }

            is Result.Failure -> {
                // On failure, application stays unassigned and only an error message is returned.
                messagesResultWithDefaults(listOf(context.getString(R.string.invalid_failed_to_verify_otp)), false)
            }
        }
    }

    override suspend fun resendCodeMessage(): List<ChatMessage> {
        return listOf(
            ChatMessage(
                id = messageId(ChatMessage.MessageType.INCOMING),
                messageType = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    MessageContent.ContentType.TEXT,
                    context.getString(R.string.start_on_boarding_resend_code1)
                )
            )
        )
    }

    /**
     * The first message is the same text that resendCodeMessage returns.
     */
    override fun otpSentMessages(): List<ChatMessage> {
        return listOf(
            ChatMessage(
                id = messageId(ChatMessage.MessageType.INCOMING),
                messageType = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    MessageContent.ContentType.TEXT,
                    context.getString(R.string.start_on_boarding_resend_code1)
                )
            ),
            ChatMessage(
                id = messageId(ChatMessage.MessageType.INCOMING),
                messageType = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    MessageContent.ContentType.TEXT,
                    String.format(context.getString(R.string.start_on_boarding_resend_code2))
                )
            )
        )
    }

    /**
     * Echoes the user's choice back as an outgoing chat message. Each cast throws
     * ClassCastException if the source value has another type.
     */
    override fun handleAction(
        action: ChatAction,
        chatActionSource: ChatActionSource
    ): ChatMessage? {
        return when (action) {
            is ChatAction.ButtonItem -> {
                when (action.key) {
                    "continue_button" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        ChatMessage(
                            id = messageId(ChatMessage.MessageType.OUTGOING),
                            messageType = ChatMessage.MessageType.OUTGOING,
                            content = MessageContent(MessageContent.ContentType.TEXT, content.text)
                        )
                    }

                    else -> {
                        // Other button keys produce no echo message.
                        null
                    }
                }
            }

            is ChatAction.EmailAction -> {
                val email = chatActionSource.value as String
                createOutgoingMessage(email)
            }

            else -> {
                super.handleAction(action, chatActionSource)
            }
        }
    }

    override suspend fun processActionResult(
        chatAction: ChatAction,
        chatActionSource: ChatActionSource,
    ): ProcessorResult {
        when (chatAction) {
            is ChatAction.ButtonItem -> {
                return when (chatAction.key) {
                    "already_registered_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        // PRIMARY style picks the first branch, and any other style picks the
                        // second.
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ProcessorResult(step = StepIndex(2, keepInput = false))
                        } else {
                            ProcessorResult(step = StepIndex(nextStep = OnBoardingChatOutcome.RegisteredOutcome))
                        }
                    }

                    "reenter_phone_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ProcessorResult(step = StepIndex(2, keepInput = false))
                        } else {
                            ProcessorResult()
                        }
                    }

                    "continue_button" -> {
                        ProcessorResult(step = StepIndex(2))
                    }

                    "lead_in_progress_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            // isUpdate is overwritten on every press, so the last choice here
                            // decides INSERT or UPDATE at the email step.
                            isUpdate = false
                            ProcessorResult(
                                step = StepIndex(
                                    nextStep = Pair(
                                        phoneToken(),
                                        IdvCache.SIMPLE
                                    )
                                )
                            )
                        } else {
                            // The non-primary choice continues through the new_lead steps, but the
                            // account is later saved with UPDATE.
                            isUpdate = true
                            ProcessorResult(step = StepIndex(4, nextStepName = "new_lead"))
                        }
                    }

                    "already_migrated_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ProcessorResult(step = StepIndex(nextStep = OnBoardingChatOutcome.MigratedOutcome))
                        } else {
                            ProcessorResult(step = StepIndex(2, keepInput = false))
                        }
                    }

                    "confirm_phone_blacklisted" -> {
                        ProcessorResult()
                    }

                    "lead_in_already_registered_email" -> {
                        ProcessorResult(step = StepIndex(10))
                    }

                    else -> {
                        ProcessorResult()
                    }
                }
            }

            is ChatAction.PasscodeAction -> {
                // Kept for the account save and for the authorize call after it.
                passcode = chatActionSource.value as String
                return ProcessorResult(
                    messages = listOf(
                        passcodeMessage(5)
                    )
                )
            }

            is ChatAction.PasswordAction -> {
                password = chatActionSource.value as String
                return ProcessorResult(
                    messages = listOf(
                        passcodeMessage(8),
                    )
                )
            }

            is ChatAction.AuthorizationAction -> {
                val token: Authorization.Token = (chatActionSource.value as Authorization).token
                return ProcessorResult(
                    step = StepIndex(
                        nextStep = OnBoardingChatOutcome.ProceedToZoral(
                            cardOption,
                            token,
                            isUpdate,
                        )
                    )
                )
            }

            is ChatAction.EmailAction -> {
                return createEmailResult(chatActionSource)
            }

            else -> {
                return super.processActionResult(chatAction, chatActionSource)
            }
        }
    }

    override suspend fun onInputReceived(chatActionSource: ChatActionSource): ProcessorResult {
        // Raw text input is stored in the inherited input field before the step finishes.
        input = chatActionSource.value as String
        return finishWith(ProcessorResult())
    }

    private suspend fun createEmailResult(chatActionSource: ChatActionSource): ProcessorResult {
        //email validation here:
        email = chatActionSource.value as String
        // An invalid email goes back to step 9 with the validator's own messages, and nothing is
        // saved.
        val emailValidationResult = emailValidator.validateEmail(email)
        if (!emailValidationResult.isValid) {
            // short pause before the validation messages are shown
            delay(500)
            return messagesResult(
                emailValidationResult.messages,
                tempClue = true,
                step = StepIndex(9)
            )
        }
        // UPDATE only after the non-primary lead_in_progress choice, otherwise INSERT.
        val saveType: AccountRepository.SaveType
        if (isUpdate) {
            saveType = AccountRepository.SaveType.UPDATE
        } else {
            saveType = AccountRepository.SaveType.INSERT
        }
        return when (val result = accountRepository.save(
            passcode = passcode,
            password = password,
            email = email,
            token = application.token4Scope,
            type = saveType
        )) {
            is Result.Success -> {
                accountCreated = true
                // The account is already saved at this point. A failure in proceedToZoralResult
                // does not undo the save.
                proceedToZoralResult()
            }

            is Result.Failure -> {
                // Only an already-used email sends the user back to step 9 to try another. Every
                // other failure ends in an error result without tempClue.
                if (result.error == AccountError.EmailAlreadyUsed) {
                    messagesResult(
                        listOf(
                            context.getString(R.string.start_on_boarding_email_already_used1),
                            context.getString(R.string.start_on_boarding_email_already_used2)
                        ),
                        tempClue = true,
                        step = StepIndex(9)
                    )
                } else {
                    errorResult(tempClue = false)
                }
            }
        }
    }

    override fun getFlowName(): String {
        return "ONBOARDING"
    }

    override fun getAppBrandConfig(): PhoneAdditionalParameters = PhoneAdditionalParameters(brand = appBrand)

    override fun getInvalidOtpMessages(): List<String> =
        listOf(
            context.getString(R.string.invalid_otp),
            context.getString(R.string.start_on_boarding_max_otp_attempts_message_2)
        )

    override fun scopeExpiredMessage(): ProcessorResult = messagesResult(
        listOf(
            context.getString(R.string.start_on_boarding_token_4_scope_expired_message_1),
            context.getString(R.string.start_on_boarding_token_4_scope_expired_message_2)
        ),
        tempClue = true,
        step = StepIndex(3)
    )

    /**
     * authorize uses the phone token and the passcode chosen earlier. Any Exception it throws
     * becomes errorResult(false) instead of propagating.
     */
    private suspend fun proceedToZoralResult(): ProcessorResult {
        return try {
            val token = authorizationRepository.authorize(phoneToken(), passcode)
            return ProcessorResult(
                step = StepIndex(
                    11,
                    nextStep = OnBoardingChatOutcome.ProceedToZoral(
                        cardOption,
                        token,
                        isUpdate
                    )
                )
            )
        } catch (e: Exception) {
            errorResult(false)
        }
    }

    override fun blacklistedPhoneMessage(withOtpMessage: Boolean): ProcessorResult {
        return if (withOtpMessage) {
            // With the OTP message there are two messages and the StepIndex second argument is 2.
            // Without it there is one message and the argument is 1.
            messagesResult(
                listOf(
                    context.getString(R.string.start_on_boarding_phone_blacklisted_message_1),
                    context.getString(R.string.start_on_boarding_phone_blacklisted_otp_message_2)
                ),
                tempClue = true,
                step = StepIndex(0, 2)
            )
        } else {
            messagesResult(
                listOf(context.getString(R.string.start_on_boarding_phone_blacklisted_message_1)),
                tempClue = true,
                step = StepIndex(0, 1)
            )
        }
    }
}
