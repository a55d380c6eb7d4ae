/*
 * Handles the user's answers in the direct debit update chat. Entered bank details are echoed as
 * an outgoing message and then submitted through the injected StatusConverter. On success the chat
 * shows an incoming message with the latest customer's first name. Any exception sets the failed
 * flag, shows a mapped error text and points the chat at StepIndex(2). UpdateDirectDebitViewModel
 * reads failed to build its chat state.
 */
package app.directdebit.chat

import android.content.Context
import app.account.model.DirectDebit
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatAction.BankDetailsEvent
import app.chat.ChatAction.ButtonItem
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import app.customer.LatestSource
import app.directdebit2.StatusConverter
import chat.otp.ChatCallbacks
import customer.Customer
import jaja.asda.co.uk.R
import ixvavik.DirectDebitErrorMessageMapper

class UpdateDirectDebitProcessor(
    context: Context,
    private val directDebitService: StatusConverter,
    private val errorMapper: DirectDebitErrorMessageMapper,
    private val detailsRepository: LatestSource,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository,
) : ChatProcessor(
    context = context,
    callbacks = callbacks,
    accountRepository = accountRepository
) {
    /**
     * Set when a bank-details submission throws; cleared when a later submission succeeds.
     */
    var failed: Boolean = false

    /**
     * Only BankDetailsEvent yields a message, and its source.value must be DirectDebit.BankDetails
     * or the cast throws. Example: sort code "123456" is chunked into "12", "34", "56" and shown
     * as "12-34-56" in the format's first slot, with the account number in the second.
     */
    override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? =
        when (action) {
            is BankDetailsEvent -> {
                val bankDetails = source.value as DirectDebit.BankDetails
                val sortCode = bankDetails.sortCode
                // A sort code is shown as three dash-separated pairs of digits.
                if (sortCode.length != 6) {
                    // Any other length throws, so a value such as "12345" never reaches the
                    // formatted answer.
                    throw IllegalArgumentException()
                }
                outgoingText(
                    context.getString(R.string.direct_debit_chat_sort_code_answer).format(
                        sortCode.chunked(2).joinToString("-"),
                        bankDetails.accountNumber,
                    )
                )
            }
            else -> null
        }

    /**
     * Button presses give an empty result that sets no messages, and any other action type throws
     * IllegalStateException through error().
     */
    override suspend fun processAnswer(action: ChatAction, source: ChatActionSource): ChatResult =
        when (action) {
            is ButtonItem -> ChatResult()
            is BankDetailsEvent -> setupDDResult(source)
            else -> error("Not supported")
        }

    private suspend fun directDebitResult(): ChatResult {
        // A null latest value, or a null first name, puts an empty name into the success text,
        // while a non-null value that is not a Customer makes the cast throw.
        val firstName = (detailsRepository.getLatest() as Customer?)?.firstName ?: ""

        // The pair only bundles the id from formatMessageType with the text content, so both can
        // be used when building the message below.
        val (type, content) = formatMessageType(ChatMessage.MessageType.INCOMING) to MessageContent(
            MessageContent.ContentType.TEXT,
            context.getString(R.string.direct_debit_update_chat_message_success).format(firstName)
        )

        return ChatResult(
            messages = listOf(
                ChatMessage(
                    id = type,
                    type = ChatMessage.MessageType.INCOMING,
                    content = content
                )
            )
        )
    }

    /**
     * The flag is written before any result is built, so a success after an earlier failure clears
     * it for the view model's next chatState read.
     */
    private suspend fun setupDDResult(source: ChatActionSource): ChatResult =
        try {
            directDebitService.convert(source.value as DirectDebit.BankDetails)
            failed = false

            directDebitResult()
        } catch (exception: Exception) {
            // This also catches a ClassCastException when source.value is not BankDetails, and a
            // null mapped message becomes empty text.
            failed = true

            textResult(
                text = errorMapper.getDirectDebitErrorMessage(exception).orEmpty(),
                buttonsEnabled = true,
                nextStep = StepIndex(2),
            )
        }
}
