/*
 * Logs a Firebase Analytics event when a notification intent carrying an action extra is opened,
 * tagging the event with that action's label.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.storage.Labelled
import com.google.firebase.analytics.FirebaseAnalytics

class ActionIntentTracker(application: Application) : BrazeEventTracker {

    private val context: Context = application

    override fun trackAction(intent: Intent) {
        // Intents without the extra are ignored, so no event is logged for them.
        if (intent.hasExtra(KEY_ACTION)) {
            // The extra must be a Labelled; any other type, or a null value, makes this cast
            // throw.
            val actionType = intent.getSerializableExtra(KEY_ACTION) as Labelled
            val analytics = FirebaseAnalytics.getInstance(context)
            val data = Bundle().apply {
                putString("actionType", actionType.label)
            }
            analytics.logEvent("open_notification_message", data)
        }
    }

    private companion object {
        private const val KEY_ACTION = "param_action"
    }
}
