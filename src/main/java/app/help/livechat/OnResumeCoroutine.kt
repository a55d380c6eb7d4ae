/*
 * Keeps the view model's state in step with chat history. Each history emission is split by status
 * into display lists. These are wrapped as a result and written to the state flow.
 */
package app.help.livechat

import app.chat.model.ChatStatus
import app.chat.usecase.GetChatHistoryFlow
import app.extensions.asResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal suspend fun onResumeCoroutine(viewModel: MessageCentreViewModel) {
    GetChatHistoryFlow(viewModel.chatRepository).map { data ->
        val ongoingChats = data.filter { it.status == ChatStatus.IN_PROGRESS }.map { ChatMapper.toChatItem(it) }
        // Chats with any other status go into neither list.
        val completeChats = data.filter { it.status == ChatStatus.COMPLETED }.map { ChatMapper.toChatItem(it) }
        MessageCentreViewState(
            ongoingChatList = ongoingChats,
            chatHistory = completeChats
        )
    }.asResult().collectLatest {
        viewModel.state.value = it
    }
}
