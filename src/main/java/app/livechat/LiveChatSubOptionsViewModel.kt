/*
 * Drives the live chat sub-options screen. It exposes the root option's sub-options as a flow and
 * turns each item press into one of two one-shot events: self-serve or start chat. Collectors of
 * chatStartFlow and selfServeFlow must already be active when a press happens, or they miss the
 * event.
 */
package app.livechat

import dispatchers.DispatcherProvider
import app.chat.usecase.LiveChatNavigator
import app.money.ChatOptionsUseCase
import extensions.orFalse
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOptions
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class LiveChatSubOptionsViewModel(val rootOption: LiveChatOption,
                                  val chatRepository: ChatOptionsUseCase,
                                  val chatTracker: LiveChatNavigator,
                                  val featureToggles: FeatureToggles,
                                  analyticsTracker: DispatcherProvider) :
        CommonViewModel(analyticsTracker, ViewModelDefaults.DefaultErrorHandler) {

    /**
     * Starts as null, and filterNotNull below keeps that start value from reaching collectors.
     */
    private val subOptionsState = MutableStateFlow<LiveChatSubOptions?>(null)
    val subOptions: Flow<LiveChatSubOptions> = subOptionsState.asStateFlow().filterNotNull()

    /**
     * There is no replay, so an event emitted while nothing collects is dropped.
     */
    private val chatStartEvents = MutableSharedFlow<StartChatEvent>()
    val chatStartFlow: SharedFlow<StartChatEvent> = chatStartEvents.asSharedFlow()

    private val selfServeEvents = MutableSharedFlow<LiveChatSubOption>()
    val selfServeFlow: SharedFlow<LiveChatSubOption> = selfServeEvents.asSharedFlow()

    init {
        subOptionsState.value = rootOption.subOptions
    }

    fun onItemPressed(option: LiveChatSubOption, chatTitle: String) = mainScope.launch {
        // Self-serve is chosen only when the option has details and the feature flag is on.
        // Otherwise a chat start is emitted, so an option without details always starts a chat.
        if (option.details != null && featureToggles.isEnabled(FeatureFlag.CHAT_SELF_SERVE).orFalse()) {
            // The copied option carries the chat title in actionChat.
            selfServeEvents.emit(option.copy(actionChat = chatTitle))
        } else {
            chatStartEvents.emit(StartChatEvent(chatTitle, option.chatCategory))
        }
    }

    data class StartChatEvent(val chatTitle: String, val chatCategory: ChatCategory?) {
        override fun toString(): String = "ActionChatViewState(chatTitle=$chatTitle, chatCategory=$chatCategory)"
    }
}
