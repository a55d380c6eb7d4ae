/*
 * Cold flow that reads the stored chat history each time it is collected and maps the entries to
 * ChatItem. Only entries with a recognised status are kept, and the list is emitted once before
 * the flow completes. Nothing is cached, so every collection queries useCase.store again.
 */
package app.chat.usecase

import app.chat.model.ChatItem
import app.chat.model.ChatStatus
import jaja.co.uk.domain.entity.chat.ChatContent
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import app.chat.usecase.WalletHolder as GetChatHistoryUseCase

internal class GetChatHistoryFlow(
    private val useCase: GetChatHistoryUseCase
) : kotlinx.coroutines.flow.Flow<List<ChatItem>> {

    override suspend fun collect(
        collector: FlowCollector<List<ChatItem>>
    ) {
        // Entries whose status is null or empty are removed here, so they are skipped without the
        // error log below.
        val history = useCase.store.getHistory().filterNot { it.status.isNullOrEmpty() }
            .mapNotNull {
                // "C" marks a completed chat, "P" one still in progress; other values are dropped
                val chatStatus = when (it.status) {
                    "C" -> ChatStatus.COMPLETED
                    "P" -> ChatStatus.IN_PROGRESS
                    else -> {
                        // An unrecognised status is logged and that entry is left out, so the rest
                        // of the list is still emitted.
                        Logger.error("Chat history with unknown status value ${it.status}")
                        null
                    }
                }
                if (chatStatus != null) {
                    // The title falls back to subject when chatTitle is null. The last message
                    // falls back to content, or to an empty string if both are null.
                    ChatItem(
                        id = it.id,
                        chatTitle = it.chatTitle ?: it.subject,
                        createdAt = it.createdAt,
                        status = chatStatus,
                        lastMessage = it.lastMessage ?: it.content.orEmpty()
                    )
                } else {
                    null
                }
            }
        collector.emit(history)
    }
}
