/*
 * Holds the message centre's screen state and its one-off chat availability events, and starts the
 * chat client once on creation. The state starts as Loading and is replaced by onResumeCoroutine
 * from chat history. The events come from the onResumeChat flow as each session chat id is
 * checked. The top-level functions in this package write the mutable flows and use the injected
 * helpers directly, while observers get read-only views.
 */
package app.help.livechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.chat.presentation.ChatClientManager
import app.chat.usecase.Fetcher
import app.chat.usecase.LiveChatNavigator
import app.chat.usecase.WalletHolder
import chatstate.ChatAvailabilityState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import result.Result

class MessageCentreViewModel(
    chatClientManager: ChatClientManager,
    val chatRepository: WalletHolder,
    val chatSessionStore: Fetcher,
    val resumeUseCase: ResumeOrStartNewChatUseCase,
    val chatSettings: LiveChatNavigator
) : ViewModel() {

    /**
     * No replay or extra buffer: an event emitted with no collector is dropped, and emit suspends
     * until every active collector has taken it.
     */
    val events = MutableSharedFlow<Result<ChatAvailabilityState>>()
    val eventFlow: SharedFlow<Result<ChatAvailabilityState>> = events.asSharedFlow()

    val state = MutableStateFlow<Result<MessageCentreViewState>>(Result.Loading)
    val stateFlow: StateFlow<Result<MessageCentreViewState>> = state.asStateFlow()

    init {
        // Runs during construction, before any coroutine here is launched.
        chatClientManager.initChat()
    }

    val mainScope get() = viewModelScope

    /** Resumes the running chat, or ends it when its session is no longer valid. */
    fun onResumeChat() {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch { app.help.livechat.onResumeChat(this@MessageCentreViewModel) }
    }
}
