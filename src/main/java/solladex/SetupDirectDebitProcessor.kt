/*
 * Turns the direct debit chat answers into echoed messages and into results. Bank details are only
 * stored, and the amount option then sets up the debit with those stored details. createMessage
 * builds the outgoing text for bank details and amount answers. processAnswer does the work per
 * action, so bank details must be answered before the amount option. Failures become an error
 * message with StepIndex(4) and set hasError.
 */
package solladex

import app.account.model.DirectDebit
import android.content.Context
import chat.otp.ChatCallbacks
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatAction.AmountOptionEvent
import app.chat.ChatAction.BankDetailsEvent
import app.chat.ChatAction.ButtonItem
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.ChatMessage.MessageType
import app.chat.MessageContent
import app.chat.MessageContent.ContentType
import app.chat.steps.ChatProcessor
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.directdebit2.StatusMerger
import jaja.asda.co.uk.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.money.AmountFormatter
import app.money.AmountOptionFormatter
import ixvavik.DirectDebitErrorMessageMapper

class SetupDirectDebitProcessor(
    context: Context,
    private val amountFormatter: AmountOptionFormatter,
    private val directDebitService: StatusMerger,
    private val errorMapper: DirectDebitErrorMessageMapper,
    chatCallbacks: ChatCallbacks,
    accountRepository: AccountRepository
): ChatProcessor(context, chatCallbacks, accountRepository) {

    /**
     * Becomes true when the set-up call fails. No code in this class resets it, so it stays true
     * once any attempt has failed.
     */
    var hasError = false

    /**
     * Filled only by the bank details answer and read only by setupDirectDebit.
     */
    private lateinit var bankDetails: DirectDebit.BankDetails

    override fun createMessage(action: ChatAction, value: ChatActionSource): ChatMessage? {
        return when(action) {
            is BankDetailsEvent -> {
                // The cast is unchecked against the action, so a value of another type throws
                // ClassCastException.
                val details = value.value as DirectDebit.BankDetails
                val code = details.sortCode
                // The sort code must be exactly six characters. For example, "123456" chunks into
                // "12", "34" and "56" and reads "12-34-56"; "12345" throws here.
                if (code.length != 6) throw IllegalArgumentException()
                val (part1, part2, part3) = code.chunked(2)
                val sortCode = "$part1-$part2-$part3"
                val text = context.getString(R.string.direct_debit_chat_sort_code_answer, sortCode, details.accountNumber)
                outgoingText(text)
            }
            is AmountOptionEvent -> {
                val option = value.value as DirectDebit.AmountOption
                // 1 = minimum payment, 2 = statement balance, 3 = fixed amount
                val text = when(option.amountOption) {
                    1 -> amountFormatter.context.getString(R.string.direct_debit_chat_answer_minimum_payment)
                    2 -> amountFormatter.context.getString(R.string.direct_debit_chat_answer_statement_balance)
                    3 -> {
                        val originalText = amountFormatter.context.getString(R.string.direct_debit_chat_answer_amount_to_pay)
                        // Only the fixed amount option reads fixedAmount, which is formatted and
                        // then inserted into the answer text.
                        val amount = amountFormatter.settings.format(option.fixedAmount)
                        String.format(originalText, amount)
                    }
                    else -> throw Exception("Wrong option")
                }
                outgoingText(text)
            }
            else -> {
                // Other actions, such as buttons, echo no message.
                null
            }
        }
    }

    override suspend fun processAnswer(action: ChatAction, value: ChatActionSource): ChatResult {
        return when(action) {
            is ButtonItem -> {
                // Buttons need no work and give an empty result.
                ChatResult()
            }
            is BankDetailsEvent -> {
                bankDetails = value.value as DirectDebit.BankDetails
                // Suspends for one second after storing the details, before the empty result lets
                // the chat continue.
                delay(1000)
                ChatResult()
            }
            is AmountOptionEvent -> {
                val option = value.value as DirectDebit.AmountOption
                // The result of this step is whatever the set-up call returns, success or error
                // text.
                setupDirectDebit(option)
            }
            else -> {
                // Only buttons, bank details and amount options are handled; any other action
                // throws.
                throw IllegalStateException("Not supported")
            }
        }
    }

    private fun successResult(): ChatResult {
        val text = context.getString(R.string.direct_debit_success_setup)
        // A single incoming text message carrying the success string.
        val messages = listOf(ChatMessage(formatMessageType(MessageType.INCOMING), MessageType.INCOMING, MessageContent(ContentType.TEXT, text)))
        return ChatResult(messages)
    }

    private suspend fun setupDirectDebit(option: DirectDebit.AmountOption): ChatResult {
        // Any exception from merge other than cancellation, including an unset bankDetails, becomes an error message
        // instead of propagating. A null mapped message falls back to empty text.
        return try {
            directDebitService.merge(bankDetails, option)
            successResult()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being shown as a
            // set-up error.
            throw e
        } catch (e: Exception) {
            // Set before the error result is built, so hasError already reads true when that
            // result is returned.
            hasError = true
            textResult(errorMapper.getDirectDebitErrorMessage(e) ?: "", true, StepIndex(4))
        }
    }

}
