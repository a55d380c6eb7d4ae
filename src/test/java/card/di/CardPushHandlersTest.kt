/*
 * Feeds push payloads through the notification parser and the action resolver to check what each
 * card push becomes. The outcome is a displayed message with its channel and extras, a stored
 * pending action, or a local broadcast with no message. Each test starts Koin with either the card
 * module alone or the app's full module list. The process lifecycle state is set by hand to choose
 * between background and foreground handling. tearDown resets the lifecycle to CREATED and stops
 * Koin, so the next test starts in the background with no container.
 */
package card.di

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.actionmessages.ConfirmOtpActionMessage
import app.actions4.ActionResolver
import app.banner.contract.PendingActionStore
import app.data.store.GsonNotificationParser
import app.message.DisplayMessage
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push handlers the card module registers by action type, as the push parser hands them messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardPushHandlersTest {
    /**
     * The Robolectric application, used for Koin, Realm and the broadcast manager.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        // The process lifecycle outlives the test: leave the app in the background.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        stopKoin()
    }

    /**
     * Builds a push from key-value pairs with the same parser the app uses. The non-null assertion
     * fails the test if the parser returns null for the map.
     */
    private fun push(vararg fields: Pair<String, String>) = GsonNotificationParser(Gson()).createStoreFromMap(mapOf(*fields))!!

    /**
     * The process lifecycle is a LifecycleRegistry here, so its state can be set directly between
     * CREATED and RESUMED.
     */
    private fun appIn(state: Lifecycle.State) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = state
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

        // The push's label selects the session. handle returns the message to show, or null when
        // nothing is shown, as the last test expects.
        val shown = runBlocking { ActionResolver().createSession(push.label)!!.handle(push) }!!

        assertEquals("Payment due", shown.title)
        assertEquals("Your payment is due", shown.body)
        assertEquals(R.string.notification_channel_id_essential, shown.notificationChannelId)
        // The extras carry the parsed push itself under param_action, and it compares equal to the
        // original.
        assertEquals(push, shown.extras!!.getSerializable("param_action"))
        // An action type with no handler yields no session at all.
        assertNull(ActionResolver().createSession("UNKNOWN_ACTION"))
    }

    /** A one-time code pushed while the app is in the background: kept for the app to show on return, and notified under the app's name. */
    @Test
    fun otpPushIsKeptForTheAppAndNotified() {
        Realm.init(context)
        // The default Realm configuration is set before the full module list starts; the named
        // file keeps this data apart from other tests.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("card-push-otp-test.realm").build())
        startKoin {
            androidContext(context)
            // Allowing overrides means a type bound by more than one module in the list does not
            // stop Koin from starting.
            allowOverride(true)
            modules(JajaApplication().moduleList)
        }
        // Background state for this case: the code is kept and a message is returned.
        appIn(Lifecycle.State.CREATED)
        val push = push("actionType" to "USER_OTP_CODE", "body" to "Your code is 123456", "code" to "123456")

        val shown = runBlocking { ActionResolver().createSession(push.label)!!.handle(push) }

        // The title comes from the app name resource rather than from a push field, and the push
        // body is passed through unchanged.
        assertEquals(DisplayMessage(context.getString(R.string.app_name), "Your code is 123456", R.string.notification_channel_id_essential), shown)
        // The pending action store holds the action type and the push as JSON. Decoding that JSON
        // as the OTP message gives back an equal push.
        val kept = runBlocking { GlobalContext.get().get<PendingActionStore>().load() }!!
        assertEquals("USER_OTP_CODE", kept.actionType)
        assertEquals(push, Gson().fromJson(kept.json, ConfirmOtpActionMessage::class.java))
    }

    /** A transaction awaiting approval: a notification on the transactions channel that carries the push and restarts the app when tapped. */
    @Test
    fun approvalPushBecomesATransactionsNotificationCarryingItsAction() {
        startKoin {
            androidContext(context)
            modules(module)
        }
        val push = push("actionType" to "APPROVAL_TRANSACTION", "id" to "TX-1", "title" to "Approve a payment", "body" to "Tesco, 12.50")

        val shown = runBlocking { ActionResolver().createSession(push.label)!!.handle(push) }!!

        assertEquals("Approve a payment", shown.title)
        assertEquals(R.string.notification_channel_id_transactions, shown.notificationChannelId)
        assertEquals(push, shown.extras!!.getSerializable("param_action"))
        assertEquals(true, shown.restartApplicationOnClick)
    }

    /** A new authorisation pushed while the app is open: no notification; the open screens are asked to check for it. */
    @Test
    fun authorizationPushWhileTheAppIsOpenAsksForACheck() {
        startKoin {
            androidContext(context)
            modules(module)
        }
        // Foreground state: the push produces a broadcast instead of a message.
        appIn(Lifecycle.State.RESUMED)
        val checks = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                checks += intent.action
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("check_new_authorization"))
        val push = push("actionType" to "NEW_AUTHORIZATION", "title" to "Approve", "body" to "A payment waits")

        val shown = runBlocking { ActionResolver().createSession(push.label)!!.handle(push) }
        // LocalBroadcastManager delivers through the main looper. Without idling it, the receiver
        // would record nothing before being unregistered.
        shadowOf(Looper.getMainLooper()).idle()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)

        assertNull(shown)
        // Exactly one check request arrives.
        assertEquals(listOf("check_new_authorization"), checks)
    }
}
