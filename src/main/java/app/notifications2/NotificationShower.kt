/*
 * Builds and posts a system notification for a DisplayMessage, and a tap on it opens
 * SplashActivity carrying the message's extras. Each call takes a new id from a shared counter and
 * uses it both as the PendingIntent request code and as the notification id, so earlier
 * notifications are not replaced. On Android 8 and later the four app channels are registered on
 * every call before posting, so the channel the message names exists when notify runs.
 */
package app.notifications2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.message.DisplayMessage
import channels.NotificationChannelFactory
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.splash.SplashActivity

class NotificationShower(private val context: Context) : NotificationDisplayer {

    override fun showNotification(displayMessage: DisplayMessage) {
        // incrementAndGet gives each call a distinct id from the counter shared with other code.
        val notificationId = IdvGetSessionPollingUseCase.nextNotificationId.incrementAndGet()

        val intent = Intent(context, SplashActivity::class.java).apply {
            if (displayMessage.restartApplicationOnClick) {
                // We don't add the launcher category here which means that
                // when the user taps a notification, it will restart the app.
            } else {
                // This will only launch the currently running activity
                // and not restart the entire app.
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            action = Intent.ACTION_MAIN
            // NEW_TASK is needed because the activity is started from outside an Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Extras are optional, and when present they are copied onto the intent for
            // SplashActivity to read.
            displayMessage.extras?.let { putExtras(it) }
        }

        // Using the notification id as the request code gives each notification its own
        // PendingIntent, so each keeps its own message's extras. FLAG_IMMUTABLE is mandatory when
        // targeting Android 12 or later.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id comes from a string resource whose id the message holds, so it must match
        // one of the channels created below or the notification will not show on Android 8 and
        // later.
        val builder = NotificationCompat.Builder(
            context.applicationContext,
            context.getString(displayMessage.notificationChannelId)
        )
            .setStyle(NotificationCompat.BigTextStyle().bigText(displayMessage.body))
            .setContentIntent(pendingIntent)
            .setContentTitle(displayMessage.title)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(displayMessage.body)
            .setAutoCancel(true)

        // Channels exist only from API 26, and re-creating a channel with an existing id does not
        // reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannels(
                listOf(
                    NotificationChannelFactory.create(
                        context.getString(R.string.notification_channel_id_essential),
                        context.getString(R.string.notification_channel_title_essential)
                    ),
                    NotificationChannelFactory.create(
                        context.getString(R.string.notification_channel_id_transactions),
                        context.getString(R.string.notification_channel_title_transactions)
                    ),
                    NotificationChannelFactory.create(
                        context.getString(R.string.notification_channel_id_messages),
                        context.getString(R.string.notification_channel_title_messages)
                    ),
                    NotificationChannelFactory.create(
                        context.getString(R.string.notification_channel_id_marketing),
                        context.getString(R.string.notification_channel_title_marketing)
                    )
                )
            )
        }

        // The auto-cancel set above removes the notification once it is tapped.
        notificationManager.notify(notificationId, builder.build())
    }
}
