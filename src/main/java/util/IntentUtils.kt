package util

import android.app.Activity
import android.content.Intent

object IntentUtils {

    /** The intent the activity was started with; an activity always has one once created. */
    fun requireIntent(activity: Activity): Intent =
        checkNotNull(activity.intent) { "Activity $activity has no intent" }
}
