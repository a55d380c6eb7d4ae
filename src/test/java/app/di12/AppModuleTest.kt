/*
 * Starts a local HTTP back end for each test instance and puts its URL in HttpClientFactory's
 * backend system property. It then builds the session appModule with a real AppConfigProvider and
 * proxy-backed BannerRepository, AccountActivityDataSource and Account. The test refreshes
 * FeatureToggles and reads each flag's state. tearDown undoes the setup in reverse: it clears the
 * device registry while Koin is still up, stops Koin, then stops the back end and removes the
 * property.
 */
package app.di12

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.ApiClient
import app.config2.AppConfigProvider
import config.HttpClientFactory
import datasource.AccountActivityDataSource
import dorrerio.Account
import dorrerio.ChatStatus
import dorrerio.DeviceRegistryContract
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.BannerRepository

/** The session module's feature flags: a refresh reads the toggles from the flag proxy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {
    /**
     * Runs as each test instance is built, so the property is set before startKoin creates
     * anything.
     */
    private val backend = LocalBackend().start().also { System.setProperty(HttpClientFactory.BACKEND_PROPERTY, it.url) }

    @After
    fun tearDown() {
        // getOrNull is null when Koin never started, and then the clear is skipped. It must come
        // before stopKoin, after which nothing can be resolved.
        GlobalContext.getOrNull()?.get<DeviceRegistryContract>()?.clear()
        stopKoin()
        backend.stop()
        System.clearProperty(HttpClientFactory.BACKEND_PROPERTY)
    }

    /** A dependency answering each call by its name from [answers], null (or empty list) otherwise. */
    private inline fun <reified T> answering(answers: Map<String, Any> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name] ?: if (List::class.java.isAssignableFrom(method.returnType)) ArrayList<Any>() else null
        } as T

    @Test
    fun refreshTakesEachFlagFromTheProxy() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule, module {
                single<ApiClient> { AppConfigProvider(androidContext()) }
                // An empty answer map: methods with primitive return types would fail on the null
                // answer, so only list or object results can be left unanswered.
                single<BannerRepository> { answering() }
                single<AccountActivityDataSource> { answering() }
                // Keys are JVM method names, so the Kotlin properties platform, appVersion and
                // brandName answer through their getters.
                single<Account> { answering(mapOf("getPlatform" to "android", "getAppVersion" to "6.2.1", "getBrandName" to "asda")) }
            })
        }
        // Resolved from the global context that startKoin registered.
        val toggles = GlobalContext.get().get<FeatureToggles>()

        // refresh suspends, so it runs inside runBlocking, and the states are read only after it
        // returns.
        runBlocking { toggles.refresh() }

        // getFeatureState returns a holder whose value is the current state. Two flags come back
        // enabled and GOOGLE_PAY disabled.
        assertEquals(ChatStatus.ENABLED, toggles.getFeatureState(FeatureFlag.CASHBACK).value)
        assertEquals(ChatStatus.ENABLED, toggles.getFeatureState(FeatureFlag.LOST_OR_STOLEN).value)
        assertEquals(ChatStatus.DISABLED, toggles.getFeatureState(FeatureFlag.GOOGLE_PAY).value)
    }
}
