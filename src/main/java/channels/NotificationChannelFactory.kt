/*
 * Makes notification channels from an id and a name, each at default importance.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** Builds the app's notification channels. */
object NotificationChannelFactory {
    fun create(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
