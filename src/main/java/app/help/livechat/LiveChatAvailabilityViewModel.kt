/*
 * Holds the live chat entry state: feature-flag flows that decide whether the chat and contact
 * number are shown, a shared flow of availability results, and two one-shot events for moving on
 * to or closing the chat. checkOnlineAgentsAvailability writes to availabilityEvents and may call
 * startLiveChat. startLiveChat registers ProceedToLiveChatHandler, which later posts to
 * proceedEvent or closeEvent.
 */
package app.help.livechat

import dispatchers.DispatcherProvider
import livechat.ChatAvailability
import app.extensions.stateIn
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import livedata.ChatStateLiveData
import status.isAvailable
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles as FeatureToggleRepository
import app.chat.usecase.LiveChatNavigator as ChatNavigator
import app.chat.usecase.Fetcher as LiveChatAvailabilityRepository
import app.chat.usecase.Validator as LiveChatEligibilityRepository
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LiveChatAvailabilityViewModel(
    liveChatEnabled: Boolean,
    contactNumberEnabled: Boolean,
    val chatSession: LiveChatWebBridge,
    val availabilityRepository: LiveChatAvailabilityRepository,
    val liveChatEligibility: LiveChatEligibilityRepository,
    val chatNavigator: ChatNavigator,
    val toggleRepository: FeatureToggleRepository,
    analytics: DispatcherProvider,
) : CommonViewModel(dispatchers = analytics, errorReporter = ViewModelDefaults.DefaultErrorHandler) {

    /**
     * Posted by ProceedToLiveChatHandler when the stored URL validates.
     */
    val proceedEvent = ChatStateLiveData<Unit?>()

    /**
     * Posted by ProceedToLiveChatHandler when there is no URL or it fails validation, right after
     * the chat session is destroyed.
     */
    val closeEvent = ChatStateLiveData<Unit?>()

    /**
     * Has no replay, so collectors only see values emitted after they subscribe.
     */
    val availabilityEvents: MutableSharedFlow<ChatAvailability> = MutableSharedFlow()
    val availabilityUpdates: SharedFlow<ChatAvailability> = availabilityEvents.asSharedFlow()

    /**
     * True only when the LIVE_CHAT flag is available and liveChatEnabled was passed as true, and
     * it reads false until the flag flow first emits.
     */
    val liveChatAvailable: StateFlow<Boolean> = toggleRepository.getFeatureState(FeatureFlag.LIVE_CHAT).map {
        it.isAvailable() && liveChatEnabled
    }.stateIn(mainScope, false)

    /**
     * Unmapped flag state, unlike contactNumberAvailable, which also applies contactNumberEnabled.
     */
    val contactNumberStatus = toggleRepository.getFeatureState(FeatureFlag.CONTACT_NUMBER)

    /**
     * Starts at true, so the number shows until the flag flow emits.
     */
    val contactNumberAvailable: StateFlow<Boolean> = toggleRepository.getFeatureState(FeatureFlag.CONTACT_NUMBER).map {
        it.isAvailable() && contactNumberEnabled
    }.stateIn(mainScope, true)

    /** Checks whether agents are online and routes to the chat (the message button's fallback). */
    fun checkOnlineAgentsAvailability() = liveChatAvailability()

    /** Reads the chat page's stored session; [ProceedToLiveChatHandler] resumes it or starts anew. */
    fun startLiveChat() {
        // Each call builds a new handler holding this view model.
        mainScope.launch { chatSession.setMessageListener(ProceedToLiveChatHandler(this@LiveChatAvailabilityViewModel)) }
    }
}
