package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Starts activities with the given extras; the one place screens and hooks open other screens.
 */
class IntentLauncher {

    inline fun <reified T : Activity> launch(context: Context, vararg extras: Pair<String, Any?>) {
        launchIntent(context, Intent(context, T::class.java).putExtras(bundleOf(*extras)))
    }

    fun launchIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    companion object {
        fun launch(activity: Activity, type: Class<out Activity>, vararg extras: Pair<String, Any?>) {
            activity.startActivity(Intent(activity, type).putExtras(bundleOf(*extras)))
        }
    }
}
