package config

import analytics.Analytics
import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.test.core.app.ApplicationProvider
import app.session.Initializer
import app.startup.StartupState
import datasource.AuthorizationStore
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.JajaApplication
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import app.api.impl.AuthorizationApiImpl
import app.crypto.HmacSigner
import app.crypto2.KeyProvider
import app.lookup.SearchSource
import app.network.service.AuthorizationApi
import app.session.SessionRepository
import app.version.ServiceVersion
import auth.AccessTokenProvider
import com.google.gson.Gson
import app.di29.GsonDefinition
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import dispatch.AsyncRunner
import interceptors.HmacRequestSigner
import interceptors.JsonHeaderInterceptor
import interceptors.LicensingInterceptor
import interceptors.RefreshAccessTokenInterceptor
import interceptors.TokenInterceptor
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.flow.flowOf
import license.License
import localbackend.LocalBackend
import repository.BannerRepository
import store.RecentSearchItem
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.create
import time.Clock
import timing.TimeSource
import java.time.Duration

/**
 * The app's network classes joined as its modules join them, pointed at a local back end: the
 * placeholder hosts stay, the setting read by HttpClientFactory points them at 127.0.0.1.
 */
class BackendClients {
    val backend = LocalBackend().start().also { System.setProperty(HttpClientFactory.BACKEND_PROPERTY, it.url) }
    /** The app's Gson. */
    val gson: Gson = koinApplication { modules(module { single(definition = GsonDefinition) }) }.koin.get()
    val runner = AsyncRunner(gson)
    val key = KeyProvider.HmacKey(key = backend.hmacKey)

    /** The stored authorization's token, renewed through the sign-in service. */
    var authorization: Authorization? = null
    val licences = mutableListOf<License>()
    /** The licence store, over [licences]. */
    val licenceStore = object : BannerRepository {
        override fun findAll(sortKeys: List<RecentSearchItem>) = licences.toList()
        override fun insertAll(data: List<License>) { licences += data }
        override fun findLicensesByLastName(lastName: String) = ArrayList(licences.filter { it.lname == lastName })
        override fun deleteLicensesByLastName(lastName: String) { licences.removeAll { it.lsource == lastName } }
    }
    val versions = mutableMapOf<String, ServiceVersion>()

    private val anonymous = HttpClientFactory(gson, Analytics(), JsonHeaderInterceptor())
        .create(30, 180, "https://api.prod.example")
    val signIn = AuthorizationApiImpl(anonymous.create<AuthorizationApi>(), runner, "api_acmebrand", "YOUR_CLIENT_SECRET", "acmebrand")

    val tokens = object : AccessTokenProvider {
        override suspend fun refreshToken(): Boolean {
            val current = authorization ?: return false
            current.token = runCatching { signIn.refreshToken(current.token) }.getOrElse { return false }
            return true
        }

        override val token: String? get() = authorization?.token?.accessToken
    }

    val signer = HmacRequestSigner(HmacSigner(key.key, object : SessionRepository {}), Clock(), object : TimeSource {
        override fun elapsedMillis() = 0L
        override fun fetch() = flowOf(System.currentTimeMillis())
    }, key.username)

    val apiClient = ApiClient(
        url = "https://api.prod.example",
        api = gson,
        deviceAuthenticator = RefreshAccessTokenInterceptor(tokens, signer),
        consentSessionManager = SearchSource { name -> versions[name] },
        api2 = TokenInterceptor(tokens, signer),
        analytics = Analytics(),
        loginStatusManager = JsonHeaderInterceptor(),
        userSessionDataV1 = LicensingInterceptor(licenceStore),
        applicationConfig = "api_examplemartcard"
    )

    /** A card secret (the CVV) as the app sends it: encrypted with the back end's card key (RSA OAEP, SHA-256), in Base64. */
    fun cardSecret(text: String): String = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").run {
        init(javax.crypto.Cipher.ENCRYPT_MODE, backend.state.cardKeys.public)
        java.util.Base64.getEncoder().encodeToString(doFinal(text.toByteArray()))
    }

    fun client(service: String): Retrofit = ApiClientProvider(apiClient).createClient(30, 180, service)

    suspend fun logIn() {
        val customer = backend.state.customer
        authorization = Authorization(signIn.fetchToken(customer.phoneNumber, customer.passcode), customer.id)
    }

    /** What the app's network modules (retrofitModule, coreModule, appModule) take from outside them. */
    fun networkBindings() = module {
        single<KeyProvider> { DefaultKeyProvider(key) }
        single { gson }
        single { runner }
        single { Analytics() }
        single { JsonHeaderInterceptor() }
        single { apiClient.deviceAuthenticator }
        single { apiClient.api2 }
        single { apiClient.userSessionDataV1 }
        single<SearchSource> { apiClient.consentSessionManager }
    }

    /** After the passcode entry: logged in, the app's Koin modules started over this back end, the authorization stored and the profile loaded. */
    fun startLoggedIn(realm: String) {
        runBlocking { logIn() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(realm).build())
        startKoin {
            androidContext(app)
            allowOverride(true)
            modules(JajaApplication().moduleList + networkBindings())
        }
        GlobalContext.get().get<AuthorizationStore>().save(authorization!!)
        runBlocking { GlobalContext.get().get<Initializer>().initialize() }
        // The splash gate has run by the passcode entry. The flag is static: without this a screen
        // test's toolbar screen relaunches the splash or not by which test ran the gate before it.
        StartupState.isRelaunchRequired = false
        resetComposeDispatcher()
    }

    fun close() {
        backend.stop()
        System.clearProperty(HttpClientFactory.BACKEND_PROPERTY)
    }

    /**
     * Lets the main looper run, a step at a time, until done() holds; a screen that never gets there fails the test.
     * After its attempts the clock stands still and it waits on, up to 120 s in all (far above what a busy machine needs), for the back end's threads.
     */
    fun idleUntil(step: Duration = Duration.ofMillis(100), attempts: Int = 300, done: () -> Boolean) {
        val deadline = System.nanoTime() + 120_000_000_000L
        var attempt = 0
        while (attempt++ < attempts || System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(if (attempt <= attempts) step else Duration.ZERO)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not get there")
    }
}

/**
 * Compose's main dispatcher lives as long as the JVM, each test's looper doesn't: a dispatch or
 * frame it had queued when an earlier test ended is never run, and it waits on that for good, so
 * a later screen is never recomposed. That test's frames are dropped; its queued work (the global
 * snapshot's apply loop among it, without which no later state change reaches a screen) is handed
 * to this test's looper.
 */
fun resetComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val leftover = mutableListOf<Runnable>()
    synchronized(AndroidUiDispatcher::class.java.getDeclaredField("lock").apply { isAccessible = true }.get(main)) {
        for (name in listOf("toRunTrampolined", "toRunOnFrame")) {
            val queue = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main) as MutableList<*>
            if (name == "toRunTrampolined") queue.filterIsInstanceTo(leftover)
            queue.clear()
        }
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
    }
    leftover.forEach { main.dispatch(EmptyCoroutineContext, it) }
}
