/*
 * Receives Firebase messaging callbacks and forwards them to a MessagingServiceViewModel fetched
 * from Koin on first use. Braze checks each incoming message first and consumes the ones it
 * handles. Data-only messages go to onNewMessage. Notifications that carry both a title and a body
 * become a DisplayMessage. Notifications missing either one are ignored.
 */
package jaja.co.uk.presentation.common.fcm

import org.koin.android.ext.android.get
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jaja.asda.co.uk.R
import messaging.MessagingServiceViewModel
import app.message.DisplayMessage

class MessagingService : FirebaseMessagingService() {

    /**
     * SYNCHRONIZED makes callbacks arriving on different threads share one resolved instance. The
     * first access of any kind triggers the Koin lookup.
     */
    private val handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MessagingServiceViewModel>()
    }

    /**
     * Reading handler here resolves it even if no message or token ever arrived.
     */
    override fun onDestroy() {
        handler.onDestroy()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        handler.onPushTokenCreated(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A true result means Braze has handled the message, so it must not reach the branches
        // below.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) return
        when {
            message.notification == null -> handler.onNewMessage(message.data)
            // This branch is reached only when a notification exists, and it requires both texts
            // to be non-null.
            message.notification?.title != null && message.notification?.body != null -> handler.displayNotification(
                    DisplayMessage(
                            message.notification?.title!!,
                            message.notification?.body!!,
                            R.string.notification_channel_id_messages,
                            null,
                            false
                    )
            )
        }
    }
}
