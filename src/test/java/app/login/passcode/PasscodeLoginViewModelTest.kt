/*
 * Logs in through PasscodeLoginViewModel using the real interactor, authorization service and
 * sign-in API pointed at a LocalBackend, with results stored in a Realm-backed
 * AuthorizationRepository. viewModel initialises Realm before building that chain. awaitValue
 * polls the main looper while the backend call runs elsewhere. One test checks that a right
 * passcode publishes and stores the authorization; the other checks that four wrong ones each
 * raise a retry and the fifth locks.
 */
package app.login.passcode

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthorizationServiceImpl
import app.auth.keycloak.KeycloakToken
import app.auth2.AuthApiHolder
import app.auth2.AuthRequestParams
import app.auth3.KeycloakProxyApi
import app.authorization2.PasscodeLoginInteractorImpl
import app.mapper.AuthorizationMapper
import app.mapper.AuthorizationTokenMapper
import app.repository.AuthorizationRepository
import authorization.TokenAuthorizer
import analytics.Analytics
import app.api.impl.AuthorizationApiImpl
import app.network.service.AuthorizationApi
import com.google.gson.Gson
import config.HttpClientFactory
import dispatch.AsyncRunner
import interceptors.JsonHeaderInterceptor
import localbackend.LocalBackend
import retrofit2.create
import dispatchers.DefaultDispatcherProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.AuthorizationDTO
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasscodeLoginViewModelTest {
    /**
     * Declared first, so the property is set before signIn builds its client; tearDown stops the
     * backend and clears it.
     */
    private val backend = LocalBackend().start().also { System.setProperty(HttpClientFactory.BACKEND_PROPERTY, it.url) }
    private val signIn = AuthorizationApiImpl(
        HttpClientFactory(Gson(), Analytics(), JsonHeaderInterceptor()).create(30, 180, "https://api.prod.example")
            .create<AuthorizationApi>(), AsyncRunner(Gson()), "api_acmebrand", "YOUR_CLIENT_SECRET", "acmebrand"
    )
    private val customer = backend.state.customer
    /**
     * The store is used only after viewModel has initialised Realm; Dispatchers.Unconfined runs
     * its work on the calling thread.
     */
    private val store = AuthorizationRepository(
        AuthorizationDTO.PRIMARY_KEY, AuthorizationDTO::class.java,
        AuthorizationMapper(AuthorizationTokenMapper()), Dispatchers.Unconfined
    )

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(HttpClientFactory.BACKEND_PROPERTY)
    }

    /**
     * Realm is initialised and given a named default configuration on every call, before the store
     * is reached.
     */
    private fun viewModel(type: AuthRequestParams): PasscodeLoginViewModel {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("passcode-login.realm").build())
        val session = object : TokenAuthorizer {
            override suspend fun authorizeToken(bearerToken: Authorization.Token) = Unit
            override suspend fun processRequest() = Unit
        }
        // The same signIn API serves both the authorization service and the interactor; the
        // TokenAuthorizer fake accepts any token.
        val fetcher = PasscodeLoginInteractorImpl(AuthorizationServiceImpl(store, signIn, session), signIn)
        return PasscodeLoginViewModel(type, customer.phoneNumber, fetcher,
            AuthApiHolder(object : KeycloakProxyApi {
                // The Keycloak proxy emits no token.
                override fun getToken(username: String, password: String) = emptyFlow<KeycloakToken>()
            }), object : AnalyticsTracker {
                override fun track(event: AnalyticsEvent2) = Unit
            }, DefaultDispatcherProvider())
    }

    /** Waits for the view model's call to the back end and the main-thread posts after it. */
    private fun <T> awaitValue(read: () -> T?): T? {
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 seconds in all;
        // returns the first non-null read, or null on timeout.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun rightPasscodeLogsInAndStoresTheAuthorization() {
        val vm = viewModel(AuthRequestParams.EXTENDED)
        // customer.passcode is the passcode the backend's seeded customer has.
        vm.singleFactorAuth(customer.passcode)

        val authorization = awaitValue { vm.authorizationResult.value }
        assertEquals(customer.id, authorization?.customerId)
        assertEquals(customer.id, store.get()?.customerId)
    }

    @Test
    fun fifthWrongPasscodeLocksTheLogin() {
        val vm = viewModel(AuthRequestParams.SIMPLE)
        var retries = 0
        vm.retryEvent.observeForever { retries++ }
        var locked = false
        vm.lockedEvent.observeForever { locked = true }
        // Each round sends "00000" and waits until retry events, plus one if locked, exceed the
        // attempt index; for example, attempt 0 needs one event and attempt 4 needs five.
        repeat(5) { attempt ->
            vm.singleFactorAuth("00000")
            awaitValue { if (retries + (if (locked) 1 else 0) > attempt) true else null }
        }
        // Four retries and then a lock: the fifth failure locks instead of retrying, and no
        // authorization is published.
        assertEquals(4, retries)
        assertEquals(true, locked)
        assertNull(vm.authorizationResult.value)
    }
}
