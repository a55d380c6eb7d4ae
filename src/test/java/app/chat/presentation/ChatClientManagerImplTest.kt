/*
 * Checks that the chat client manager starts the chat client with the token fetched from the
 * live-chat back end, and that it replaces a token close to expiry. Each test starts Koin with
 * LiveChatModule's appModule and a fake LiveChatApi whose getChatToken calls a lambda, so the test
 * picks the token or makes the fetch throw. The first two tests also bind a fake SessionController
 * that records each token in started. The expiry test keeps the module's own chain and reads the
 * live ConversationsClient's token by reflection. The last test goes through BackendClients and
 * counts /getChatToken requests.
 */
package app.chat.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth3.LiveChatApi
import app.chat.ChatTokenEvent
import app.liveChat.di.LiveChatModule
import chat.SessionController
import chat.TwilioChatClientApi
import com.twilio.conversations.ConversationsClient
import config.BackendClients
import jaja.co.uk.domain.entity.chat.ChatContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The chat client is started with the chat token the back end hands out; a failed fetch starts nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatClientManagerImplTest {
    /**
     * Tokens passed to the fake SessionController's startClient, in call order; staying empty
     * means no client was started.
     */
    private val started = mutableListOf<String>()

    @After
    fun tearDown() {
        // Koin's context is global, so it must be stopped before the next test calls startKoin
        // again.
        stopKoin()
    }

    /** The live-chat module over a chat back end that hands out token(), with the other bindings given. */
    private fun startChatKoin(token: () -> String, vararg others: Module) {
        // Any extra modules are loaded after appModule and the fake LiveChatApi in one modules
        // call.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(listOf(LiveChatModule.appModule, module {
                single<LiveChatApi> {
                    object : LiveChatApi {
                        override suspend fun getChatHistory(): List<ChatContent> = emptyList()
                        override suspend fun sessionStatus(channelId: String) = "ACTIVE"
                        override suspend fun chatStatus() = "\"available\""
                        /**
                         * token() runs on every fetch, so a throwing lambda fails each fetch and a
                         * recording lambda counts each one.
                         */
                        override suspend fun getChatToken() = token()
                    }
                }
            }) + others)
        }
    }

    private fun initChat(token: () -> String) {
        startChatKoin(token, module {
                single<SessionController> {
                    object : SessionController {
                        /**
                         * Reports active as soon as any client has been started.
                         */
                        override fun isActive() = started.isNotEmpty()
                        override fun getStateFlow(): SharedFlow<ChatTokenEvent> = MutableSharedFlow()
                        override fun updateClientToken(value: String): Flow<Unit> = emptyFlow()
                        override fun startClient(value: String) { started += value }
                    }
                }
            })
        // Robolectric keeps the main looper paused, so idling it runs the work initChat posted
        // before any assertion.
        GlobalContext.get().get<ChatClientManager>().initChat()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startsTheClientWithTheFetchedToken() {
        initChat { "chat-token-1" }
        assertEquals(listOf("chat-token-1"), started)
    }

    @Test
    fun failedTokenFetchStartsNoClient() {
        // The fetch throws, so startClient must never be reached.
        initChat { throw IllegalStateException("no token") }
        assertEquals(emptyList<String>(), started)
    }

    @Test
    fun tokenAboutToExpireIsReplacedWithAFreshOne() {
        // Every token handed out is kept here; its size is the number of fetches so far.
        val tokens = mutableListOf<String>()
        // A chat token as the back end signs it: its exp claim four minutes ahead.
        fun token() = listOf("{\"alg\":\"HS256\"}", "{\"exp\":${System.currentTimeMillis() / 1000 + 240},\"n\":${tokens.size}}", "sig")
            .joinToString(".") { java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }.also { tokens += it }
        // No fake SessionController is given, so the module's real client wiring receives the
        // token.
        startChatKoin(::token)
        val manager = GlobalContext.get().get<ChatClientManager>()
        manager.initChat()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the private chatApi field; client re-reads the client field on each call, so it
        // sees a client that was swapped in later.
        val chatApi = ChatClientManagerImpl::class.java.getDeclaredField("chatApi").apply { isAccessible = true }.get(manager)
        val client = { TwilioChatClientApi::class.java.getDeclaredField("client").apply { isAccessible = true }.get(chatApi) as ConversationsClient }
        // Exactly one token has been fetched, and the client holds it.
        assertEquals(tokens.single(), client().token)

        // The client warns three minutes before the exp claim.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // Worked numbers: exp is 240 s ahead and the warning comes 180 s before it, at about 60 s,
        // so 90 s of looper time triggers a second fetch that the client then holds.
        assertEquals(2, tokens.size)
        assertEquals(tokens.last(), client().token)
    }

    /** With the app's modules and the back end: the chat token, stamped with the device's time, is fetched once. */
    @Test
    fun theBackEndsChatTokenIsFetchedOnce() {
        // Closed in the finally block, so the client is released even when an assertion fails.
        val clients = BackendClients()
        try {
            clients.startLoggedIn("chat-token-test.realm")
            GlobalContext.get().get<ChatClientManager>().initChat()
            val tokenRequests = { clients.backend.state.requests.count { it.path.endsWith("/getChatToken") } }
            // Waits until the first token request has reached the back end.
            clients.idleUntil { tokenRequests() > 0 }
            // Five seconds more: a token already expired would be fetched again and again.
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            // 50 steps of 100 ms give 5 s of looper time, with short real sleeps for other
            // threads; the count must still be exactly 1.
            assertEquals(1, tokenRequests())
        } finally {
            clients.close()
        }
    }
}
