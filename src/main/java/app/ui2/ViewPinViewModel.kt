/*
 * Holds the PIN screen's state: the PIN string, a LiveData for the digits, a reset event and a
 * countdown timer that is stopped when the model is cleared.
 */
package app.ui2

import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import livedata.ChatStateLiveData
import app.countdown.CountdownTimerImpl
import viewmodel.coroutines.CommonViewModel

class ViewPinViewModel(
    val pin: String,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    val pinLiveData = MutableLiveData<String>()
    val resetEvent = ChatStateLiveData<Unit?>()
    val timer = CountdownTimerImpl()

    init {
        // The PIN LiveData starts as null, which the digit observer skips.
        pinLiveData.postValue(null)
    }

    /** The viewing time is over: the screen closes. */
    fun onTimerFinished() = resetEvent.call()

    override fun onCleared() {
        // Stops the timer so it does not keep running after the model is gone.
        timer.stop()
        super.onCleared()
    }
}
