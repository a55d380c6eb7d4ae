/*
 * Loads the latest action message on an io-backed scope when the broadcast arrives or
 * checkLatestAction is called. The message is posted, wrapped in an Event, to
 * latestActionLiveData. A run stops early when the auth provider reports disabled or the loader
 * returns null. A null from the store factory posts nothing. The handler is registered under the
 * CoroutineExceptionHandler key, so a failure in a launched job is printed instead of crashing.
 */
package app.messaging2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthStateProvider
import app.banner.contract.SuspendLoader
import app.chat.storage.Labelled
import app.data.store.StoreFactory
import dispatchers.DispatcherProvider
import events.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionMessageReceiver(
    private val actionRepository: SuspendLoader,
    private val actionMapper: StoreFactory,
    private val loginStatusProvider: AuthStateProvider,
    analyticsTracker: DispatcherProvider
) : BroadcastReceiver() {

    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private val scope = CoroutineScope(analyticsTracker.io() + CoroutineErrorHandler(CoroutineExceptionHandler))

    val latestActionLiveData: MutableLiveData<Event<Labelled>> = MutableLiveData()

    override fun onReceive(context: Context, intent: Intent) {
        checkLatestAction()
    }

    /** Loads the latest action message and posts it; also run by screens when they resume. */
    fun checkLatestAction() {
        scope.launch {
            if (!loginStatusProvider.isEnabled()) {
                return@launch
            }

            // fetch latest action
            val action = actionRepository.load()
            action ?: return@launch

            val typedAction = actionMapper.createStore(action.json)
            if (typedAction != null) {
                // postValue is used because this runs off the main thread. If several posts arrive
                // before the main thread handles them, only the last is kept.
                latestActionLiveData.postValue(Event(typedAction))
            }
        }
    }
}
