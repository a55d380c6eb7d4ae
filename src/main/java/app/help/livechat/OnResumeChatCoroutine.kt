/*
 * Turns chat ids pushed by the session's message listener into availability events on the view
 * model. transformLatest cancels any check still running for an earlier id when a new id arrives.
 * Each result is wrapped and emitted to the view model's events.
 */
package app.help.livechat

import app.extensions.asResult
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun onResumeChat(viewModel: MessageCentreViewModel) {
    // Chat ids reported by the session are forwarded until the flow is closed
    callbackFlow {
        viewModel.resumeUseCase.session.setMessageListener { chatId ->
            trySendBlocking(chatId)
        }
        // Keeps the producer open until the collecting coroutine is cancelled.
        awaitClose { cancel() }
    }.transformLatest { chatId: String? -> emitAll(ResumeOrStartNewChatFlow(chatId, viewModel.resumeUseCase)) }
        .asResult()
        .collectLatest { viewModel.events.emit(it) }
}
