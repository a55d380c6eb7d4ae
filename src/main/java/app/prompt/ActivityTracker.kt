package app.prompt

import android.content.Context

/**
 * The context and the name of the preferences file a preference-backed flag is kept in.
 */
class ActivityTracker(activity: Context, tag: String) {
    val context: Context = activity
    val prefsName: String = tag
}
