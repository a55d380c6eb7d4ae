/*
 * Drives BravoZaDetailsFragment against the test back end. The test logs in, reads the consent
 * status through the same API the screen is given, and opens the details screen on the single
 * active consent. Tapping cancel access and confirming the dialog should leave that consent
 * REVOKED in the back end's own state. The test polls for that result because the revoke runs off
 * the main thread. Statements and items are bound to stubs that return null or empty flows, so
 * only the consent path carries data.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.api.impl.ThirdPartyConsentsAPIImpl
import app.account.model.CustomerAccount
import app.customer.ItemRepository
import app.customer.StatementSource
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import config.BackendClients
import config.tapText
import consent.ConsentDeleter
import customer.CustomerAvatar
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.create
import thirdparty.ConsentAdapter
import thirdparty.TimerAdapter
import app.di24.AppModule as ParamModule

/** Cancelling a consent's access from its details screen revokes it at the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BravoZaDetailsFragmentTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun confirmingCancelAccessRevokesTheConsent() {
        runBlocking { clients.logIn() }
        val api = ThirdPartyConsentsAPIImpl(clients.client("openbankingservice").create(), clients.runner)
        val status = runBlocking { ConsentAdapter(api).getConsentStatus() }
        // single throws unless exactly one consent is active, so the back end must start with
        // exactly one.
        val consent = status.consents.single { it.isActive() }
        startKoin {
            modules(ParamModule.appModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.IO
                    }
                }
                // The deleter wraps the same api instance that was used for the status read above.
                single<ConsentDeleter> { TimerAdapter(api) }
                single<StatementSource> {
                    object : StatementSource {
                        override suspend fun load(): CustomerAccount? = null
                        override fun observeStatements(id: String): Flow<CustomerAccount> = emptyFlow()
                    }
                }
                single<ItemRepository> {
                    object : ItemRepository {
                        override fun observeItems(): Flow<CustomerAvatar> = emptyFlow()
                        override suspend fun updateItem(id: String) = Unit
                        override suspend fun clearItems() = Unit
                    }
                }
                single<AmountFormatter> { DefaultAmountFormatter() }
            })
        }
        // The theme is set on the activity before setup() creates it, so its onCreate and all
        // later inflation use the app theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        // Moving the start destination to the details screen and passing the consent and account
        // as start arguments opens the graph straight on that consent.
        val graph = navHost.navController.navInflater.inflate(R.navigation.profile_graph).apply { setStartDestination(R.id.bravoZaDetailsFragment) }
        navHost.navController.setGraph(graph, bundleOf("consent" to consent, "account" to status.accountInfo))
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        host.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.third_party_consent_details_btn_cancel_access)) }
        // Runs the tap's posted work so the confirmation dialog exists; its positive button then
        // confirms.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val deadline = System.currentTimeMillis() + 5000
        // first throws if the consent disappears from the back end; otherwise the loop polls every
        // 20 ms for up to five seconds until the status reads REVOKED.
        while (clients.backend.state.customer.consents.first { it.consentId == consent.consentId }.consentStatus != "REVOKED" &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Reads the back end's state rather than the screen, so the revoke is checked where it is
        // stored.
        assertEquals("REVOKED", clients.backend.state.customer.consents.first { it.consentId == consent.consentId }.consentStatus)
    }
}
