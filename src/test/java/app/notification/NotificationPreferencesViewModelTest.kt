/*
 * Checks that the notification preferences screen builds its list from the local back end and
 * pushes a preference change when it loads. A BackendClients instance talks to that back end and
 * is closed after each test. The view model is wired with real notification and document APIs, a
 * ParamUpdater that records each call and fixed feature flags. Its dispatcher provider uses the
 * test's own runBlocking loop as the main dispatcher.
 */
package app.notification

import android.app.Application
import agreement.AgreementParam
import app.api.impl.NotificationApiImpl
import app.api.impl.PublicDocumentsApiImpl
import app.documents.PublicDocumentSource
import app.notification.usecase.ParamDispatcher
import app.notification2.ContentBlock
import app.notification2.PreferenceItemMapper
import app.param.ParamUpdater
import config.BackendClients
import dispatchers.DispatcherProvider
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import flags.FeatureToggle
import ixvavik.ResourceProvider
import jaja.asda.co.uk.R
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferencesViewModelTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own clients, which
     * tearDown closes.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun preferencesAreGroupedByCategoryAndCardActivityIsSwitchedOffWhileNotificationsAreBlocked() = runBlocking {
        // Using runBlocking's own dispatcher as main keeps main-thread work on the test thread,
        // where it only runs while the test suspends; that is why the wait loop below yields.
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val dispatchers = object : DispatcherProvider {
            override fun main() = main
            override fun io() = Dispatchers.IO
        }
        val flags = object : FeatureToggles {
            // Only TES_NOTIFICATIONS is reported enabled; every other flag reads as disabled.
            override fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus> =
                MutableStateFlow(if (feature == FeatureFlag.TES_NOTIFICATIONS) ChatStatus.ENABLED else ChatStatus.DISABLED)

            override suspend fun refresh() = Unit
        }
        val updates = mutableListOf<Pair<String, String>>()
        val updater = object : ParamUpdater {
            override suspend fun updateParam(param: AgreementParam, value: String) {
                updates += param.paramName to value
            }
        }
        clients.logIn()
        val context = RuntimeEnvironment.getApplication()
        val documents = PublicDocumentsApiImpl(clients.client("securecustomerauthentication").create(), clients.runner, "jaja")

        val viewModel = NotificationPreferencesViewModel(
            ParamDispatcher(NotificationApiImpl(clients.client("core-customer-agreement").create(), clients.runner)),
            updater, PreferenceItemMapper(),
            object : FeatureToggle {
                // With this toggle answering false, the test expects exactly one update:
                // cardActivity set to OFF.
                override fun enabled() = false
            },
            flags, PublicDocumentSource(documents), ResourceProvider(context), dispatchers
        )
        // Yields until uiState holds a non-empty list, and fails with a timeout if that takes more
        // than 5000 ms.
        withTimeout(5000) {
            while (viewModel.uiState.value.value.isEmpty()) yield()
        }

        assertEquals(listOf("cardActivity" to "OFF"), updates)
        // Each block is reduced to its header text, description text or param name, so the
        // expected list fixes both the grouping by category and the display order.
        assertEquals(
            listOf("notification", "cardActivity", "marketing", context.getString(R.string.notification_preferences_email),
                "emails", "appNotifications", "sms"),
            viewModel.adapter.first().map {
                when (it) {
                    is ContentBlock.Header -> it.header
                    is ContentBlock.Description -> it.description
                    is ContentBlock.Param -> it.param.paramName
                }
            }
        )
    }
}
