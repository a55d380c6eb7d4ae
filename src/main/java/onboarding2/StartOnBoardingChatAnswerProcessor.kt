/*
 * Runs the onboarding chat that follows phone verification. The phone token is used to look up the
 * application, and the application's status picks the flow to switch to. Button answers then route
 * between steps or end with an OnBoardingChatOutcome. The passcode, password and email answers are
 * stored, and the email answer saves the lead, as an insert or an update, and then fetches an
 * authorization token. Fields are shared across calls, so the order matters: the phone-token
 * lookup must succeed, and the passcode and password must be given, before the email answer,
 * because it reads all of them. Failures become chat messages with a step to return to, not
 * exceptions.
 */
package onboarding2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account.error.AccountError
import app.account.model.PhoneAdditionalParameters
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import chatflow.ChatScope
import app.chat.steps.StepIndex
import otp.OtpResult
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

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
     * Assigned only by a successful onPhoneTokenReceived. createEmailResult reads its token4Scope,
     * so an email answer before that point throws, because a lateinit field is still unset.
     */
    private lateinit var application: OnBoardingApplication
    /**
     * Set to true only after a successful save, and never reset in this class.
     */
    private var accountCreated: Boolean = false

    /** True once the account is saved, so leaving keeps the progress. */
    val registered: Boolean get() = accountCreated

    /** The application status the phone check found, as the flow it switches to. */
    val onBoardingResult = MutableLiveData<String?>()
    /**
     * Set to false by the primary choice on lead_in_progress_buttons and to true by the other
     * choice. It selects UPDATE over INSERT when saving and is passed as startFromScratch in
     * ProceedToZoral.
     */
    private var isUpdate: Boolean = false
    /**
     * Filled by the CreatePassword, CreatePasscode and EmailAction answers. Both password and
     * passcode must be set before the email answer, since the save reads them and lateinit fields
     * throw if they are unset.
     */
    private lateinit var password: String
    private lateinit var passcode: String
    private lateinit var email: String
    private var input: String = ""
    /**
     * Never reassigned here, so every ProceedToZoral built by this class carries DEFAULT.
     */
    private var cardOption: OnBoardingCardOption = OnBoardingCardOption.DEFAULT

    /**
     * Looks up the application with the phone token. On success it stores the application and
     * turns its status into a flow name, which is both posted to onBoardingResult and used as
     * switchToFlow. For example, NEW_LEAD posts "new_lead" and switches to the "new_lead" flow. A
     * failed lookup returns the invalid-OTP text instead, passing false as the second argument.
     */
    override suspend fun onPhoneTokenReceived(phoneToken4Scope: String): ProcessorResult {
        return when (val result = onBoardingApi.findApplication(phoneToken4Scope)) {
            is Result.Success -> {
                application = result.value
                // The when is an expression with no else branch, so it must cover every status;
                // adding a status without a branch here stops the code compiling.
                val nextStepName = when (application.findStatus()) {
                    OnBoardingApplication.ApplicationStatus.REGISTERED -> "already_registered"
                    OnBoardingApplication.ApplicationStatus.NEW_LEAD -> "new_lead"
                    OnBoardingApplication.ApplicationStatus.LEAD_IN_PROGRESS -> "lead_in_progress"
                    OnBoardingApplication.ApplicationStatus.MIGRATED -> "migrated_account"
                }
                // postValue hands the value to the main thread, so it works from this suspend
                // function whichever thread it runs on. Observers may see only the latest value if
                // several are posted quickly.
                onBoardingResult.postValue(nextStepName)
                ProcessorResult(nextStep = StepIndex(switchToFlow = nextStepName))
            }

            is Result.Failure -> {
                messagesResultWithDefaults(listOf(context.getString(R.string.invalid_failed_to_verify_otp)), false)
            }
        }
    }

    /**
     * A resend shows only the first of the two texts that otpSentMessages sends after the number
     * is entered.
     */
    override suspend fun getResendMessages(): List<ChatMessage> {
        return listOf(
            ChatMessage(
                id = newMessageId(ChatMessage.MessageType.INCOMING),
                type = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    MessageContent.ContentType.TEXT,
                    context.getString(R.string.start_on_boarding_resend_code1)
                )
            )
        )
    }

    /**
     * Stores the entered number in the inherited phoneNumber before emitting the code-sent
     * messages. If the value is not a String, the cast throws ClassCastException.
     */
    override suspend fun enterPhoneNumberResult(source: ChatActionSource): ProcessorResult {
        phoneNumber = source.value as String
        return emitResult(ProcessorResult(otpSentMessages()))
    }

    private fun otpSentMessages(): List<ChatMessage> {
        return listOf(
            ChatMessage(
                id = newMessageId(ChatMessage.MessageType.INCOMING),
                type = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    MessageContent.ContentType.TEXT,
                    context.getString(R.string.start_on_boarding_resend_code1)
                )
            ),
            ChatMessage(
                id = newMessageId(ChatMessage.MessageType.INCOMING),
                type = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    MessageContent.ContentType.TEXT,
                    String.format(context.getString(R.string.start_on_boarding_resend_code2))
                )
            )
        )
    }

    /**
     * Builds the bubble that echoes the user's action. continue_button echoes its label text, and
     * every other button id returns null, so no bubble is shown. An email answer echoes the typed
     * address, and all other action types are left to the base class.
     */
    override fun createMessage(
        action: ChatAction,
        chatActionSource: ChatActionSource
    ): ChatMessage? {
        return when (action) {
            is ChatAction.ButtonItem -> {
                when (action.id) {
                    "continue_button" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        ChatMessage(
                            id = newMessageId(ChatMessage.MessageType.OUTGOING),
                            type = ChatMessage.MessageType.OUTGOING,
                            content = MessageContent(MessageContent.ContentType.TEXT, content.text)
                        )
                    }

                    else -> {
                        null
                    }
                }
            }

            is ChatAction.EnterEmailAction -> {
                val email = chatActionSource.value as String
                outgoingText(email)
            }

            else -> {
                super.createMessage(action, chatActionSource)
            }
        }
    }

    /**
     * Routes each answer by action type and, for buttons, by id. Where a button has two choices,
     * the PRIMARY style picks one branch and any other style picks the other. For example, a
     * primary press on already_registered_buttons goes to step 2, while the other button ends the
     * chat with RegisteredOutcome as payload.
     */
    override suspend fun processAnswer(
        chatAction: ChatAction,
        chatActionSource: ChatActionSource,
    ): ProcessorResult {
        when (chatAction) {
            is ChatAction.ButtonItem -> {
                return when (chatAction.id) {
                    "already_registered_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ProcessorResult(nextStep = StepIndex(2))
                        } else {
                            ProcessorResult(nextStep = StepIndex(payload = OnBoardingChatOutcome.RegisteredOutcome))
                        }
                    }

                    "reenter_phone_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        // On the other choice an empty result is returned, so no next step is set
                        // from here.
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ProcessorResult(nextStep = StepIndex(2))
                        } else {
                            ProcessorResult()
                        }
                    }

                    "continue_button" -> {
                        ProcessorResult(nextStep = StepIndex(2))
                    }

                    "lead_in_progress_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        // The primary choice carries on with the existing lead: it passes the
                        // current number and SIMPLE as payload, and a later save inserts. The
                        // other choice sets isUpdate and jumps to step 4 of the new_lead flow, so
                        // the later save becomes an update.
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            isUpdate = false
                            ProcessorResult(
                                nextStep = StepIndex(
                                    payload = Pair(
                                        currentPhoneNumber,
                                        IdvCache.SIMPLE
                                    )
                                )
                            )
                        } else {
                            isUpdate = true
                            ProcessorResult(nextStep = StepIndex(4, switchToFlow = "new_lead"))
                        }
                    }

                    "already_migrated_buttons" -> {
                        val content = chatActionSource.value as ChatAction.ButtonItem.ButtonLabel
                        // These branches are the reverse of already_registered_buttons: here the
                        // primary choice ends with MigratedOutcome, and the other choice goes back
                        // to step 2.
                        if (content.style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ProcessorResult(nextStep = StepIndex(payload = OnBoardingChatOutcome.MigratedOutcome))
                        } else {
                            ProcessorResult(nextStep = StepIndex(2))
                        }
                    }

                    "confirm_phone_blacklisted" -> {
                        ProcessorResult()
                    }

                    "lead_in_already_registered_email" -> {
                        ProcessorResult(nextStep = StepIndex(10))
                    }

                    else -> {
                        ProcessorResult()
                    }
                }
            }

            is ChatAction.CreatePasscode -> {
                // Keeps the passcode for the later save and for authorization after it.
                passcode = chatActionSource.value as String
                return ProcessorResult(
                    messages = listOf(
                        passcodeMessage(5)
                    )
                )
            }

            is ChatAction.CreatePassword -> {
                // Keeps the password for the later save.
                password = chatActionSource.value as String
                return ProcessorResult(
                    messages = listOf(
                        passcodeMessage(8),
                    )
                )
            }

            is ChatAction.PasscodeLogin -> {
                // The login already yields an Authorization, so its token goes straight into
                // ProceedToZoral without a save. No step number is set, unlike in
                // proceedToZoralResult.
                val token: Authorization.Token = (chatActionSource.value as Authorization).token
                return ProcessorResult(
                    nextStep = StepIndex(
                        payload = OnBoardingChatOutcome.ProceedToZoral(
                            cardOption,
                            token,
                            isUpdate,
                        )
                    )
                )
            }

            is ChatAction.EnterEmailAction -> {
                return createEmailResult(chatActionSource)
            }

            else -> {
                return super.processAnswer(chatAction, chatActionSource)
            }
        }
    }

    /**
     * Keeps the latest free text and returns an empty result, so the flow does not move on.
     */
    suspend fun onInputReceived(chatActionSource: ChatActionSource): ProcessorResult {
        input = chatActionSource.value as String
        return ProcessorResult()
    }

    /**
     * Validates the email, saves the lead, then authorizes. An invalid email waits 500 ms, shows
     * the validator's messages with buttons enabled, and sets step 9 so the address can be entered
     * again. A valid email is saved with token4Scope from the looked-up application, together with
     * the stored passcode and password.
     */
    private suspend fun createEmailResult(chatActionSource: ChatActionSource): ProcessorResult {
        //email validation here:
        email = chatActionSource.value as String
        val emailValidationResult = emailValidator.validateEmail(email)
        if (!emailValidationResult.isValid) {
            // short pause before the validation messages are shown
            delay(500)
            return messagesResult(
                emailValidationResult.errorMessages,
                buttonsEnabled = true,
                nextStep = StepIndex(9)
            )
        }
        // UPDATE when the user chose the non-primary lead_in_progress button, INSERT in every
        // other case.
        val saveType: SaveType
        if (isUpdate) {
            saveType = SaveType.UPDATE
        } else {
            saveType = SaveType.INSERT
        }
        return when (val result = onBoardingApi.save(
            passcode = passcode,
            password = password,
            email = email,
            token = application.token4Scope,
            type = saveType
        )) {
            is Result.Success -> {
                // Set before authorizing, so registered stays true even if proceedToZoralResult
                // then returns an error.
                accountCreated = true
                proceedToZoralResult()
            }

            is Result.Failure -> {
                // Only an already-used email sends the user back to step 9 to try another. Every
                // other failure ends in an error result with buttons disabled.
                if (result.error == AccountError.EmailAlreadyUsed) {
                    messagesResult(
                        listOf(
                            context.getString(R.string.start_on_boarding_email_already_used1),
                            context.getString(R.string.start_on_boarding_email_already_used2)
                        ),
                        buttonsEnabled = true,
                        nextStep = StepIndex(9)
                    )
                } else {
                    errorResult(buttonsEnabled = false)
                }
            }
        }
    }

    /**
     * Name this scope reports to the chat engine for the onboarding flow.
     */
    override fun getFlowName(): String {
        return "ONBOARDING"
    }

    /**
     * Adds the app brand to the phone-verification request.
     */
    override fun getPhoneAdditionalParameters(): PhoneAdditionalParameters = PhoneAdditionalParameters(brand = appBrand)

    /** After too many wrong codes the onboarding's own messages come instead of the engine's. */
    override fun mapError(error: OtpResult): ProcessorResult {
        // The base mapping is computed for every error but returned only when the reason is not
        // OTP_MAX_ATTEMPTS_REACHED.
        val result = super.mapError(error)
        return if (error.reason == OtpResult.Reason.OTP_MAX_ATTEMPTS_REACHED) messagesResult(getInvalidOtpMessages(), true) else result
    }

    private fun getInvalidOtpMessages(): List<String> =
        listOf(
            context.getString(R.string.invalid_otp),
            context.getString(R.string.start_on_boarding_max_otp_attempts_message_2)
        )

    /**
     * When the phone token's scope has expired, two messages are shown with buttons enabled and
     * step 3 is set.
     */
    override fun getScopeExpiredResult(): ProcessorResult = messagesResult(
        listOf(
            context.getString(R.string.start_on_boarding_token_4_scope_expired_message_1),
            context.getString(R.string.start_on_boarding_token_4_scope_expired_message_2)
        ),
        buttonsEnabled = true,
        nextStep = StepIndex(3)
    )

    /**
     * authorize uses the phone token and the passcode chosen earlier. Any Exception it throws,
     * other than cancellation, becomes errorResult(false) instead of propagating.
     */
    private suspend fun proceedToZoralResult(): ProcessorResult {
        return try {
            // Authorizes with the current phone number and the passcode from the CreatePasscode
            // answer. On success it sets step 11 with the ProceedToZoral payload.
            val token = authorizationRepository.fetch(currentPhoneNumber, passcode, IdvCache.SIMPLE).token
            return ProcessorResult(
                nextStep = StepIndex(
                    11,
                    payload = OnBoardingChatOutcome.ProceedToZoral(
                        cardOption,
                        token,
                        isUpdate
                    )
                )
            )
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the next catch
            // would swallow coroutine cancellation and turn it into an error message.
            throw e
        } catch (e: Exception) {
            errorResult(false)
        }
    }

    /**
     * With withOtpMessage, two texts are shown and the next step is StepIndex(0, 2). Without it,
     * only the first text is shown and the next step is StepIndex(0, 1). Buttons stay enabled in
     * both cases.
     */
    override fun getBlacklistedResult(withOtpMessage: Boolean): ProcessorResult {
        return if (withOtpMessage) {
            messagesResult(
                listOf(
                    context.getString(R.string.start_on_boarding_phone_blacklisted_message_1),
                    context.getString(R.string.start_on_boarding_phone_blacklisted_otp_message_2)
                ),
                buttonsEnabled = true,
                nextStep = StepIndex(0, 2)
            )
        } else {
            messagesResult(
                listOf(context.getString(R.string.start_on_boarding_phone_blacklisted_message_1)),
                buttonsEnabled = true,
                nextStep = StepIndex(0, 1)
            )
        }
    }

    /**
     * Selects which lead endpoint the save extension calls.
     */
    private enum class SaveType { INSERT, UPDATE }

    /**
     * Shows the general API error text, with buttons enabled or not as given.
     */
    private fun errorResult(buttonsEnabled: Boolean): ProcessorResult =
        textResult(context.getString(R.string.general_api_error), buttonsEnabled)

    /**
     * Only an APIException from getOnBoardingStatus becomes a Failure. Any other exception
     * propagates to onPhoneTokenReceived and beyond.
     */
    private suspend fun OnBoardingApi.findApplication(token4Scope: String): Result<APIException, OnBoardingApplication> = try {
        Result.Success(getOnBoardingStatus(token4Scope))
    } catch (exception: APIException) {
        Result.Failure(exception)
    }

    /** Code "21" is the lead service's answer for an e-mail already in use. */
    private suspend fun OnBoardingApi.save(passcode: String, password: String, email: String, token: String, type: SaveType): Result<AccountError, Unit> = try {
        // UPDATE calls updateOnBoardingLead and INSERT calls submitOnBoardingLead, both with the
        // same arguments. Any other APIException code is wrapped as AccountError.Api, which
        // createEmailResult shows as the general error.
        if (type == SaveType.UPDATE) updateOnBoardingLead(token, passcode, password, email)
        else submitOnBoardingLead(token, passcode, password, email)
        Result.Success(Unit)
    } catch (exception: APIException) {
        Result.Failure(if (exception.code == "21") AccountError.EmailAlreadyUsed else AccountError.Api(exception))
    }
}
