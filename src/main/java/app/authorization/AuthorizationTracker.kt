package app.authorization

import androidx.lifecycle.LiveData

/**
 * The in-app session lock: true in [sessionState] means the customer must authorize again.
 */
interface AuthorizationTracker {
    /** Starts the auto-lock countdown with the customer's setting; the session is unlocked. */
    fun startObserving()

    fun sessionState(): LiveData<Boolean>

    /** A user interaction restarts the countdown of an unlocked session. */
    fun registerInteraction()

    /** The screen went off: the session locks at once. */
    fun onScreenOff()

    fun stopObserving()

    /** The customer authorized: the session is unlocked and the countdown restarts. */
    fun proceed()
}
