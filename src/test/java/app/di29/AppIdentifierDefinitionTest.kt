/*
 * Starts Koin with the module list an application object declares, then builds the messaging
 * client through this package's client provider. It sends one subscription update to a local back
 * end. The back end must record the subscription under group and customer id, and the last request
 * it saw must carry the expected bearer authorization header. The file-level opt-in lets the test
 * read koin.scopeRegistry, which Koin marks as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di29

import androidx.test.core.app.ApplicationProvider
import app.account.model.SubscriptionGroupStatus
import app.network.service.BrazeApi
import config.HttpClientFactory
import jaja.co.uk.JajaApplication
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.emptyParametersHolder
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

/**
 * The access key reaches the messaging platform's client through the app's modules: the
 * interceptor from AppIdentifierDefinition (after the app settings load), in ClientConfig.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppIdentifierDefinitionTest {
    /**
     * Started as the test instance is built, with its URL placed in the backend property before
     * any module creates a client.
     */
    private val backend = LocalBackend().start().also { System.setProperty(HttpClientFactory.BACKEND_PROPERTY, it.url) }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun subscriptionUpdateCarriesTheAccessKey() = runBlocking {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // The application object is constructed only to read moduleList; Robolectric runs a
            // plain Application, and this object's onCreate is never called.
            modules(JajaApplication().moduleList)
        }.koin

        // The provider is called with the root scope and empty parameters, as Koin calls a
        // definition, and create() builds the service interface from its result.
        BrazeClientProvider(koin.scopeRegistry.rootScope, emptyParametersHolder()).create<BrazeApi>()
            .updateSubscriptionGroupStatus(SubscriptionGroupStatus("group-1", "subscribed", "customer-1", null, null))

        // The back end's subscription keys join group id and customer id with a slash.
        assertEquals("subscribed", backend.state.subscriptions["group-1/customer-1"])
        // last() picks the update, the latest request the back end received.
        assertEquals("Bearer ACCESS_KEY_PLACEHOLDER", backend.state.requests.last().headers["authorization"])
    }
}
