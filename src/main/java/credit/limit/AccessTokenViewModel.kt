/*
 * Refreshes an access token on a timer: startTimer opens a ticker channel, each tick launches the
 * subclass's fetchToken and posts its result to tokenLiveData, and onCleared cancels the ticker.
 */
package credit.limit

import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

abstract class AccessTokenViewModel(analyticsTracker: DispatcherProvider): CommonViewModel(analyticsTracker) {
    private lateinit var accessTokenTimer: ReceiveChannel<Unit>
    val tokenLiveData = ChatStateLiveData<String?>()

    fun startTimer() {
        // 4 * 60 * 1000 ms gives a four-minute period, and the zero initial delay makes the first
        // fetch happen at once.
        accessTokenTimer = ticker(4 * 60 * 1000, 0)
        mainScope.launch {
            accessTokenTimer.consumeAsFlow().collect {
                mainScope.launch {
                    tokenLiveData.postValue(fetchToken())
                }
            }
        }
    }

    override fun onCleared() {
        accessTokenTimer.cancel()
        super.onCleared()
    }

    abstract suspend fun fetchToken(): String?

}
