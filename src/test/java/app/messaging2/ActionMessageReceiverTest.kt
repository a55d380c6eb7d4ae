/*
 * Checks that ActionMessageReceiver posts the latest stored action only while the auth state
 * reports a logged-in user. The loader always returns the same stored message, and the parser
 * turns a string into an Action labelled "parsed " plus that string. Unconfined dispatchers run
 * the receiver's coroutines on the calling thread, and idling the main looper then delivers
 * anything posted to the LiveData.
 */
package app.messaging2

import android.os.Looper
import app.auth2.AuthStateProvider
import app.banner.contract.SuspendLoader
import app.chat.storage.Labelled
import app.chat.storage.StoredActionMessage
import app.data.store.StoreFactory
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionMessageReceiverTest {
    private class Action(override val label: String) : Labelled

    /**
     * Both isEnabled and isLoggedIn return the same flag, so this test cannot tell which of them
     * the receiver consults.
     */
    private class Login(var enabled: Boolean) : AuthStateProvider {
        override suspend fun fetchStatus(): Any? = null
        override fun isEnabled(): Boolean = enabled
        override fun isLoggedIn(): Boolean = enabled
        override suspend fun refreshState(value: String?): Any? = null
    }

    private val loader = object : SuspendLoader {
        override suspend fun load() = StoredActionMessage("USER_OTP_CODE", Date(0), "{\"code\":\"123456\"}")
    }

    private val parser = object : StoreFactory {
        override fun createStore(str: String): Labelled = Action("parsed $str")
        override fun createStoreFromMap(map: MutableMap<String, String>?): Labelled = Action("map")
    }

    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    @Test
    fun postsTheLatestActionOnlyWhileLoggedIn() {
        val login = Login(enabled = false)
        val receiver = ActionMessageReceiver(loader, parser, login, dispatchers)
        val labels = mutableListOf<String>()
        // Each event is consumed as it arrives and its action label appended, so labels lists
        // every posted action in order.
        receiver.latestActionLiveData.observeForever { event -> event.consume { _, action -> labels += action.label } }

        receiver.checkLatestAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), labels)

        login.enabled = true
        receiver.checkLatestAction()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected label shows that the message's JSON payload went through createStore rather
        // than createStoreFromMap, and that only the second call posted anything.
        assertEquals(listOf("parsed {\"code\":\"123456\"}"), labels)
    }
}
