/*
 * Runs MessagingService with the app's own modules, which BackendClients starts logged in. The
 * message's data carries gcm.n.e set to 1, the key RemoteMessage reads as a notification payload,
 * so it is posted once on the messages channel with its title and text. All four notification
 * channels must exist. A token given to onNewToken must show up among the back end's customer
 * device tokens.
 */
package jaja.co.uk.presentation.common.fcm

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import config.BackendClients
import datasource.AuthorizationStore
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push service with the app's modules: a notification message arriving is posted on the messages channel, and a new token reaches the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageDisplayTest {

    /**
     * Each test instance gets its own set of clients, which is closed after Koin stops.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun notificationMessageIsShownAndNewTokenIsRegistered() {
        clients.startLoggedIn("push-test.realm")
        // As the log-in's last step leaves it: the phone check done.
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!.copy(phoneVerificationCompleted = true))
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Statement ready", "gcm.n.body" to "Your statement is ready to view")).build())

        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails unless exactly one notification was posted.
        val shown = manager.allNotifications.single()
        assertEquals(context.getString(R.string.notification_channel_id_messages), shown.channelId)
        assertEquals(listOf("Statement ready", "Your statement is ready to view"),
            listOf(NotificationCompat.EXTRA_TITLE, NotificationCompat.EXTRA_TEXT).map { shown.extras.getCharSequence(it).toString() })
        val channels = listOf(R.string.notification_channel_id_essential, R.string.notification_channel_id_transactions,
            R.string.notification_channel_id_messages, R.string.notification_channel_id_marketing).map(context::getString)
        // A missing channel maps to null, so the two lists are equal only when all four channels
        // were created.
        assertEquals(channels, channels.map { context.getSystemService(NotificationManager::class.java).getNotificationChannel(it)?.id })

        service.onNewToken("device-token-1")
        // The test waits until the token appears in the back end's stored customer instead of
        // reading that state at once.
        clients.idleUntil { "device-token-1" in clients.backend.state.customer.deviceTokens.values }
    }
}
