/*
 * Fetches availability once, publishes it on availabilityEvents, then starts the chat when agents
 * are available or records an analytics event naming the reason when they are not.
 */
package app.help.livechat

import livechat.ChatAvailability
import app.livechat.events.OutOfHoursEvent
import app.livechat.events.UnavailableEvent
import kotlinx.coroutines.launch

internal fun LiveChatAvailabilityViewModel.liveChatAvailability() {
    mainScope.launch {
        availabilityRepository.fetch().also {
            availabilityEvents.emit(it)
        }.let { status ->
            when (status) {
                // startLiveChat runs from a separate ioScope job, so this coroutine does not wait
                // for it.
                ChatAvailability.AVAILABLE -> ioScope.launch {
                    startLiveChat()
                }

                ChatAvailability.UNAVAILABLE_CAPACITY -> chatNavigator.tracker.track(UnavailableEvent())

                ChatAvailability.UNAVAILABLE_OUT_OF_HOURS -> chatNavigator.tracker.track(OutOfHoursEvent())
            }
        }
    }
}
