package card.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.actions4.ActionResolver
import app.data.store.GsonNotificationParser
import com.google.gson.Gson
import jaja.asda.co.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push handlers the card module registers by action type, as the push parser hands them messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardPushHandlersTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun repaymentPushBecomesANotificationCarryingItsAction() {
        startKoin {
            androidContext(context)
            modules(module)
        }
        val push = GsonNotificationParser(Gson()).createStoreFromMap(
            mapOf("actionType" to "DEBIT_CARD_REPAYMENT", "title" to "Payment due", "body" to "Your payment is due")
        )!!

        val shown = runBlocking { ActionResolver().createSession(push.label)!!.handle(push) }!!

        assertEquals("Payment due", shown.title)
        assertEquals("Your payment is due", shown.body)
        assertEquals(R.string.notification_channel_id_essential, shown.notificationChannelId)
        assertEquals(push, shown.extras!!.getSerializable("param_action"))
        assertNull(ActionResolver().createSession("UNKNOWN_ACTION"))
    }
}
