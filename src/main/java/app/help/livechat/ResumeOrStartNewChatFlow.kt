/*
 * Decides whether a chat can be resumed. A null id, or one that fails validation, destroys the
 * session and emits Unavailable. A valid id emits Live. Each collection emits exactly one state.
 */
package app.help.livechat

import chatstate.ChatAvailabilityState
import chatstate.UnavailableReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ResumeOrStartNewChatFlow(chatId: String? , useCase: ResumeOrStartNewChatUseCase): Flow<ChatAvailabilityState> = flow {
    if (chatId == null) {
        useCase.session.destroy()
        emit(ChatAvailabilityState.Unavailable(UnavailableReason.UNAVAILABLE))
        return@flow
    }
    val resultData = useCase.validator.validate(chatId)
    if (resultData) {
        emit(ChatAvailabilityState.Live)
    } else {
        useCase.session.destroy()
        emit(ChatAvailabilityState.Unavailable(UnavailableReason.UNAVAILABLE))
    }
}
