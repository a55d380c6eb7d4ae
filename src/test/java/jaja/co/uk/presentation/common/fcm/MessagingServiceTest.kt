/*
 * Starts Koin with fakes around MessagingService: a displayer that records each DisplayMessage it
 * is given, a saver that does nothing, the Gson notification parser and the authorization handler.
 * Each test builds the service, feeds it a RemoteMessage of data and checks what reached the
 * displayer. A NEW_AUTHORIZATION message yields its title, its body and the essential channel id.
 * A message carrying the _ab key and a message of an unknown action type both yield nothing.
 */
package jaja.co.uk.presentation.common.fcm

import android.app.Application
import app.actions4.ActionResolver
import app.actions4.SessionFactory
import app.data.store.GsonNotificationParser
import app.data.store.StoreFactory
import app.message.DisplayMessage
import app.notification3.AuthorizationNotificationFactory
import app.notifications2.NotificationDisplayer
import app.session2.StringSaver
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import jaja.asda.co.uk.R
import kotlinx.coroutines.Dispatchers
import messaging.MessagingServiceViewModel
import notification.NotificationHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingServiceTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private val shown = mutableListOf<DisplayMessage>()

    @Before
    fun setUp() {
        // Koin is started for each test and stopped in tearDown, because a second start while a
        // global Koin is running fails.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<SessionFactory> { ActionResolver() }
                factory<StoreFactory> { GsonNotificationParser(Gson()) }
                factory<NotificationDisplayer> {
                    object : NotificationDisplayer {
                        override fun showNotification(displayMessage: DisplayMessage) {
                            shown += displayMessage
                        }
                    }
                }
                factory<StringSaver> {
                    object : StringSaver {
                        override suspend fun save(value: String) = Unit
                    }
                }
                // This handler is registered under the same name as the actionType value that the
                // first test sends.
                factory<NotificationHandler>(named("NEW_AUTHORIZATION")) { AuthorizationNotificationFactory(androidContext()) }
                // Dispatchers.Unconfined starts coroutines at once on the calling thread, so the
                // tests assert straight after onMessageReceived without idling a looper.
                factory { MessagingServiceViewModel(get(), get(), get(), get(), Dispatchers.Unconfined) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun receive(data: Map<String, String>) {
        // A new service is built for each message, through Robolectric, so its onCreate has run
        // before the message arrives.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
    }

    @Test
    fun dataMessageIsRoutedToTheHandlerOfItsActionTypeAndShown() {
        receive(mapOf("actionType" to "NEW_AUTHORIZATION", "title" to "Approve", "body" to "A payment waits"))

        assertEquals(listOf(DisplayMessage("Approve", "A payment waits", R.string.notification_channel_id_essential)), shown)
    }

    @Test
    fun brazeMessageIsLeftToBrazeAndUnknownTypesAreDropped() {
        receive(mapOf("_ab" to "true", "t" to "Offer", "a" to "From Braze"))
        receive(mapOf("actionType" to "SOMETHING_ELSE", "title" to "x", "body" to "y"))

        assertTrue(shown.isEmpty())
    }
}
