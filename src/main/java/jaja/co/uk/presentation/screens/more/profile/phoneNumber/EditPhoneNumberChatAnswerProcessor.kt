/*
 * Runs the phone-number change chat flow, turning each answer into a ChatResult that sets the next
 * step, the messages and any payload. processAnswer is the hub: button presses choose an option
 * index or pass a token and number on, and CvvValidation answers map the value sent back by
 * EditPhoneNumberFragment to a message set and step. onPhoneTokenReceived must run before the
 * card-PIN button is handled, since that branch reads token4Scope. enterPhoneNumberResult stores
 * the entered number and checks whether it is already linked.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber

import app.chat.AccountRepository
import client.ClientCallbacks
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.chat.ChatAction
import app.chat.ChatActionSource
import chat.otp.ChatCallbacks
import app.chat.ChatMessage
import app.chat.MessageContent
import chatflow.ChatScope
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.money.PhoneNumberFormat
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import kotlinx.coroutines.delay
import app.error.PaymentConfigStore

class EditPhoneNumberChatAnswerProcessor(
    context: Context,
    paymentConfigStore: PaymentConfigStore,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository,
    private val analyticsTracker: ClientCallbacks
) : ChatScope(context, paymentConfigStore, callbacks, accountRepository) {

    override fun getFlowName() = "PHONE_UPDATE"

    /**
     * Set only by onPhoneTokenReceived; reading it first, as the "button_enter_card_pin" branch does,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var token4Scope: String

    /**
     * Two incoming text messages, each with its own id; the second puts the support phone number
     * into its format string, so that string needs one placeholder.
     */
    override suspend fun getResendMessages(): List<ChatMessage> {
        return listOf(
            ChatMessage(
                id = newMessageId(ChatMessage.MessageType.INCOMING),
                type = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    type = MessageContent.ContentType.TEXT,
                    value = context.getString(R.string.chat_input_resend_code_message_1)
                )
            ),
            ChatMessage(
                id = newMessageId(ChatMessage.MessageType.INCOMING),
                type = ChatMessage.MessageType.INCOMING,
                content = MessageContent(
                    type = MessageContent.ContentType.TEXT,
                    value = String.format(
                        context.getString(R.string.chat_input_resend_code_message_4),
                        context.getString(R.string.contact_support_phone_number)
                    )
                )
            )
        )
    }

    /**
     * Only stores the token and returns an empty ChatResult, so this call itself shows no message
     * and changes no step.
     */
    override suspend fun onPhoneTokenReceived(token4Scope: String): ChatResult {
        this.token4Scope = token4Scope
        return ChatResult()
    }

    /**
     * isCredit is ignored; every call gives the same message, enabled buttons and step 8, the step
     * the permanent-lock branch also uses.
     */
    override fun getBlacklistedResult(isCredit: Boolean): ChatResult =
        messagesResult(
            messages = listOf(context.getString(R.string.edit_phone_user_is_blacklisted)),
            buttonsEnabled = true,
            nextStep = StepIndex(stepIndex = 8)
        )

    /**
     * Step 3 is also where an unlinked number goes in enterPhoneNumberResult; the
     * TOKEN_4_SCOPE_EXPIRED error reaches this result after store.clear().
     */
    override fun getScopeExpiredResult(): ChatResult =
        messagesResult(
            messages = listOf(
                context.getString(R.string.chat_input_reset_passcode_confirm_phone_token_4_scope_expired_message_1),
                context.getString(R.string.chat_input_reset_passcode_confirm_phone_token_4_scope_expired_message_2)
            ),
            buttonsEnabled = true,
            nextStep = StepIndex(stepIndex = 3)
        )

    /**
     * ButtonItem and CvvValidation actions are handled here; every other action falls through to
     * ChatScope.processAnswer.
     */
    override suspend fun processAnswer(action: ChatAction, source: ChatActionSource): ChatResult {
        return when {
            action is ChatAction.ButtonItem -> {
                when (action.id) {
                    "button_enter_card_pin" -> {
                        // The payload holds the scope token and the phone number just entered, so
                        // onPhoneTokenReceived must have run before this button appears.
                        ChatResult(
                            nextStep = StepIndex(
                                payload = EditPhoneNumberPayload(
                                    token = token4Scope,
                                    phoneNumber = currentPhoneNumber
                                )
                            )
                        )

                    }
                    "already_registered" -> {
                        // Echoes the tapped label as an outgoing message and picks the option from
                        // its style: a PRIMARY label gives optionIndex 0, any other style 1.
                        // originalEntry must be a ButtonLabel or the cast throws
                        // ClassCastException.
                        outgoingTextResult(
                            text = (source.originalEntry as ChatAction.ButtonItem.ButtonLabel).text,
                            nextStep = StepIndex(
                                optionIndex = if ((source.originalEntry as ChatAction.ButtonItem.ButtonLabel).style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                                    0
                                } else {
                                    1
                                }
                            )
                        )
                    }
                    else -> {
                        // Any other button id picks its option the same way but adds no messages;
                        // it still needs a ButtonLabel entry.
                        ChatResult(
                            messages = emptyList(),
                            nextStep = StepIndex(
                                optionIndex = if ((source.originalEntry as ChatAction.ButtonItem.ButtonLabel).style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) {
                                    0
                                } else {
                                    1
                                }
                            )
                        )
                    }
                }
            }
            // originalEntry is the error EditPhoneNumberFragment reads from the CVV activity
            // result, or Unit when that activity returned RESULT_OK.
            action is ChatAction.CvvValidation -> {
                val error = source.originalEntry
                if (error is EditPhoneNumberCvvValidationError) {
                    when (error) {
                        EditPhoneNumberCvvValidationError.TOKEN_4_SCOPE_EXPIRED -> {
                            // The store is cleared before the expired-scope messages;
                            // getScopeExpiredResult does not clear it when called on its own.
                            store.clear()
                            getScopeExpiredResult()
                        }
                        // The first and second limits differ only in message text; both go to step
                        // 10 with buttons enabled.
                        EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_FIRST -> {
                            messagesResult(
                                messages = listOf(context.getString(R.string.edit_phone_number_cvv_first_limit)),
                                buttonsEnabled = true,
                                nextStep = StepIndex(stepIndex = 10)
                            )
                        }
                        EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_SECOND -> {
                            messagesResult(
                                messages = listOf(context.getString(R.string.edit_phone_number_cvv_second_limit)),
                                buttonsEnabled = true,
                                nextStep = StepIndex(stepIndex = 10)
                            )
                        }
                        // The support number fills the format string, so the ban notice, this line
                        // and the opening hours arrive as three separate messages before step 8.
                        EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_PERMANENT_LOCK -> {
                            val phoneNumberMessage = String.format(
                                context.getString(R.string.edit_phone_number_cvv_permanent_ban_support),
                                context.getString(R.string.contact_support_phone_number)
                            )
                            messagesResult(
                                messages = listOf(
                                    context.getString(R.string.edit_phone_number_cvv_permanent_ban),
                                    phoneNumberMessage,
                                    context.getString(R.string.contact_support_default_opening_hours)
                                ),
                                buttonsEnabled = true,
                                nextStep = StepIndex(stepIndex = 8)
                            )
                        }
                        else -> ChatResult()
                    }
                } else {
                    // Reached when originalEntry is not a validation error, such as the Unit sent
                    // on RESULT_OK; the number goes to the tracker and no message or step follows.
                    analyticsTracker.onStart(currentPhoneNumber)
                    ChatResult()
                }
            }
            else -> super.processAnswer(action, source)
        }
    }

    override suspend fun enterPhoneNumberResult(source: ChatActionSource): ChatResult {
        // originalEntry must be a String; any other type throws ClassCastException before the link
        // check.
        phoneNumber = source.originalEntry as String
        return if (phoneVerifier.isPhoneNumberLinked(currentPhoneNumber)) {
            // Pauses 1000 ms only on the already-linked path, then returns to step 1 with an
            // explanation; an unlinked number goes to step 3 through emitResult with no pause.
            delay(1000)
            messagesResult(
                messages = listOf(context.getString(R.string.edit_phone_number_phone_already_linked)),
                buttonsEnabled = true,
                nextStep = StepIndex(stepIndex = 1)
            )
        } else {
            emitResult(
                result = ChatResult(
                    nextStep = StepIndex(stepIndex = 3)
                )
            )
        }
    }

    /**
     * A CvvValidation action shows as a passcode message, and an Outgoing action as its String
     * entry formatted for display, so a typed number appears in UI format.
     */
    override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? {
        return when {
            action is ChatAction.CvvValidation -> {
                passcodeMessage(3)
            }
            action is ChatAction.Outgoing -> {
                outgoingText(
                    text = PhoneNumberFormat.format(source.originalEntry as String, PhoneNumberFormat.Mode.UI)
                )
            }
            else -> super.createMessage(action, source)
        }
    }

    override fun alreadyRegisteredResult(): ChatResult =
        messagesResult(
            messages = listOf(context.getString(R.string.edit_phone_number_phone_already_registered)),
            buttonsEnabled = true,
            nextStep = StepIndex(stepIndex = 0, showInitialMessages = false)
        )

    /**
     * Carries the scope token and new number to EditPhoneNumberCvvValidationActivity as a
     * Parcelable extra; equality and hashing use both fields.
     */
    class EditPhoneNumberPayload(
        val token: String,
        val phoneNumber: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditPhoneNumberPayload) return false

            if (token != other.token) return false
            if (phoneNumber != other.phoneNumber) return false

            return true
        }

        // For example, a token hash of 2 and a number hash of 5 give 31 * 2 + 5 = 67.
        override fun hashCode(): Int {
            var result = token.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            return result
        }

        override fun toString(): String {
            return "EditPhoneNumberPayload(token=$token, phoneNumber=$phoneNumber)"
        }

        // Writes token then phoneNumber; createFromParcel reads them in that same order, so the
        // two must change together.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
            out.writeString(phoneNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditPhoneNumberPayload> = object : Parcelable.Creator<EditPhoneNumberPayload> {
                // Both reads use !!, so a parcel holding a null string throws NullPointerException
                // instead of building a payload.
                override fun createFromParcel(parcel: Parcel): EditPhoneNumberPayload =
                    EditPhoneNumberPayload(
                        token = parcel.readString()!!,
                        phoneNumber = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<EditPhoneNumberPayload?> =
                    arrayOfNulls(size)
            }
        }
    }
}
