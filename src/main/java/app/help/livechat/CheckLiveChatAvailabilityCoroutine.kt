/*
 * Checks live chat availability and sends the outcome to the message centre's events flow as a
 * single stream. The fetched ChatAvailability is turned into a flow of states: AVAILABLE hands a
 * callback flow to resumeUseCase and maps each value it delivers, while either unavailable value
 * becomes one Unavailable state. The combined flow is wrapped by asResult before each item is
 * emitted on events.
 */
package app.help.livechat

import livechat.ChatAvailability
import chatstate.ChatAvailabilityState
import chatstate.UnavailableReason
import app.extensions.asResult
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal fun MessageCentreViewModel.checkLiveChatAvailability() {
    mainScope.launch {
        flow {
            emit(chatSessionStore.fetch())
        }.transformLatest {
            // result is always a flow, so both branches can be forwarded by the single emitAll
            // below.
            val result = when (it) {
                ChatAvailability.AVAILABLE -> callbackFlow {
                    resumeUseCase.provideLiveChat(this)
                }.transformLatest { result ->
                    emit(resumeUseCase.mapAvailability(result))
                }

                else -> {
                    // This when is used as a value, so it must cover every enum constant;
                    // AVAILABLE is already caught by the outer branch and cannot reach here.
                    val unavailableReason = when (it) {
                        ChatAvailability.AVAILABLE -> error("Illegal state of the mapping, available state should not be here")
                        ChatAvailability.UNAVAILABLE_CAPACITY -> UnavailableReason.UNAVAILABLE
                        ChatAvailability.UNAVAILABLE_OUT_OF_HOURS -> UnavailableReason.OUT_OF_HOURS
                    }
                    flowOf(ChatAvailabilityState.Unavailable(unavailableReason))
                }
            }
            // Forwards every state from the chosen flow, and a later upstream value would cancel
            // this one under transformLatest.
            emitAll(result)
        }.asResult().collectLatest {
            events.emit(it)
        }
    }
}
