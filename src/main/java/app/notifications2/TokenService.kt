package app.notifications2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import flags.FeatureToggle

/** Whether the customer lets the app show notifications on this device. */
class TokenService(private val context: Context) : FeatureToggle {
    override fun enabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
