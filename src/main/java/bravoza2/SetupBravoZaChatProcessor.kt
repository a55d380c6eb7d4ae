package bravoza2

import android.content.Context
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import chat.otp.ChatCallbacks
import consent.BravoZaRepository
import jaja.asda.co.uk.R

/**
 * Reads the consent request the third party made (consentId) when the customer asks to review it;
 * SetupBravoZaChatFlow's step 1 hands it on to authorisation, step 2 offers help if it can't be read.
 */
class SetupBravoZaChatProcessor(
    private val consentId: String,
    private val repository: BravoZaRepository,
    context: Context,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository,
) : ChatProcessor(context, callbacks, accountRepository) {

    override suspend fun processAnswer(action: ChatAction, source: ChatActionSource): ChatResult {
        if (action !is ChatAction.ButtonItem) return ChatResult()
        return try {
            ChatResult(nextStep = StepIndex(1, payload = repository.requestConsent(consentId)))
        } catch (e: Exception) {
            textResult(context.getString(R.string.setup_consent_request_error), true, StepIndex(2))
        }
    }

    override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? =
        (source.value as? ChatAction.ButtonItem.ButtonLabel)?.let { outgoingText(it.text) }
}
