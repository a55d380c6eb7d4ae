package app.notify

import android.content.Intent

/** Records that the app was opened from a notification carrying an action. */
interface BrazeEventTracker {
    fun trackAction(intent: Intent)
}
