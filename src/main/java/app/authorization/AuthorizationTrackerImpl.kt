/*
 * Locks the session after a period without interaction. Once startObserving attaches an observer,
 * each auto-lock option emitted by the customer settings restarts a countdown, and when it expires
 * the session state LiveData is posted true. Interactions restart the countdown only while
 * unlocked, turning the screen off locks at once, and proceed unlocks and restarts the countdown.
 * registerInteraction and onScreenOff do nothing until startObserving has run.
 */
package app.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.countdown.CountdownTimer
import app.countdown.CountdownTimerImpl
import app.customer.CustomerSettingsRepository
import androidx.lifecycle.Observer
import jaja.co.uk.domain.entity.CustomerSettings
import jaja.co.uk.domain.entity.toMinutes

class AuthorizationTrackerImpl(
        settingsRepository: CustomerSettingsRepository
) : AuthorizationTracker {

    /**
     * Non-null only while observing; it also keeps repeated startObserving calls from adding more
     * observers.
     */
    private var observer: Observer<CustomerSettings.CustomerSettingOption>? = null

    private val timer: CountdownTimer = CountdownTimerImpl()

    private val settingsLiveData = AutoLockFlow(settingsRepository.settingsStore).asLiveData()

    private val lockedState = MutableLiveData<Boolean>()

    override fun startObserving() {
        synchronized(this) {
            if (observer == null) {
                lockedState.postValue(false)
                val newObserver = Observer<CustomerSettings.CustomerSettingOption> {
                    startTimer()
                }
                settingsLiveData.observeForever(newObserver)
                observer = newObserver
            }
        }
    }

    override fun sessionState(): LiveData<Boolean> = lockedState

    override fun registerInteraction() {
        synchronized(this) {
            // Interactions after the lock has fired are ignored, so the session stays locked until
            // proceed is called.
            if (observer != null && lockedState.value == false) {
                startTimer()
            }
        }
    }

    override fun onScreenOff() {
        if (observer != null && lockedState.value != true) {
            timer.stop()
            lockedState.postValue(true)
        }
    }

    override fun stopObserving() {
        synchronized(this) {
            observer?.let {
                settingsLiveData.removeObserver(it)
            }
            observer = null
            timer.stop()
        }
    }

    override fun proceed() {
        lockedState.postValue(false)
        startTimer()
    }

    internal fun startTimer() {
        timer.stop()
        // The auto-lock option is converted to minutes, the timer runs in seconds
        val seconds = settingsLiveData.value?.toMinutes()?.times(60L) ?: return
        timer.start(seconds) {
            lockedState.postValue(true)
        }
    }
}
