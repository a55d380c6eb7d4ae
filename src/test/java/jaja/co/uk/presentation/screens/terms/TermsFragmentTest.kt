/*
 * Shows TermsFragment in a bare AppCompatActivity and checks the document names it lists. Koin
 * pairs the app's preferences module with a document API that talks to the test back end. The
 * dispatcher provider sends io work to Dispatchers.IO, so the test polls the main looper until the
 * adapter fills.
 */
package jaja.co.uk.presentation.screens.terms

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.impl.PublicDocumentsApiImpl
import app.domain.DocumentApi
import config.BackendClients
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import kotlinx.coroutines.Dispatchers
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
import retrofit2.create
import app.di22.AppModules as PreferencesModules

/** The terms screen lists the public documents the back end holds, joined by the app's module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own back-end clients, which
     * tearDown closes.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun listsThePublicDocuments() {
        startKoin {
            modules(PreferencesModules.appModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.IO
                    }
                }
                // A factory, so every injection builds a fresh PublicDocumentsApiImpl; Retrofit's
                // reified create() takes the service interface from the constructor parameter's
                // type.
                factory<DocumentApi> { PublicDocumentsApiImpl(clients.client("front-end-if-core-service").create(), clients.runner, "acmebrand") }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate under the
        // app theme.
        host.setTheme(R.style.AppTheme)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TermsFragment()).commitNow()
        val adapter = host.findViewById<RecyclerView>(R.id.rvDocuments).adapter as TermsAdapter
        val deadline = System.currentTimeMillis() + 5000
        // Each pass sleeps 20 ms and runs posted main-thread work, giving up after five seconds
        // (about 250 passes), so a stalled load fails at the assertion instead of hanging.
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Terms and conditions", "Privacy policy", "Privacy notice", "Rewards terms"), adapter.items.map { (it as PublicDocument).name })
    }
}
