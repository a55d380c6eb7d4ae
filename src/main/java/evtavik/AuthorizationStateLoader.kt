package evtavik

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The log-out started on the lock view model (the pending-agreement screen's log-out button, the
 * app-security screen): ends the session, stops watching it, drops the live chat and the feature
 * flags, then posts the restart event that sends the screen back to the splash gate.
 */
class AuthorizationStateLoader(
    private val viewModel: LiveChatViewModel2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncTask.logout()
        viewModel.authorizationTracker.stopObserving()
        viewModel.liveChatWebBridge.destroy()
        viewModel.deviceRegistry.clear()
        viewModel.chatState.postValue(true)
    }
}
