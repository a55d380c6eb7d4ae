/*
 * Starts Koin with AppModules.appModule on the Robolectric application, takes the
 * NotificationDisplayer from the global context and shows one message. Robolectric's shadow
 * NotificationManager then lists what was posted. From that notification the test reads the
 * channel, title and text, and the intent wrapped in its content PendingIntent.
 */
package app.di8

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.message.DisplayMessage
import app.notifications2.NotificationDisplayer
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message handed to the module's displayer is posted as a notification that opens the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMessageIsShownOnItsChannelAndOpensTheSplashScreen() {
        startKoin {
            androidContext(context)
            modules(AppModules.appModule)
        }
        // DisplayMessage takes the channel as a string resource id. The posted notification must
        // carry that resource's text as its channel id.
        GlobalContext.get().get<NotificationDisplayer>()
            .showNotification(DisplayMessage("Payment due", "Your payment is due", R.string.notification_channel_id_essential))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the displayer posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(context.getString(R.string.notification_channel_id_essential), posted.channelId)
        assertEquals("Payment due", shadowOf(posted).contentTitle)
        assertEquals("Your payment is due", shadowOf(posted).contentText)
        // savedIntent is the intent wrapped in the PendingIntent, so its component names the
        // activity a tap would start.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
    }
}
