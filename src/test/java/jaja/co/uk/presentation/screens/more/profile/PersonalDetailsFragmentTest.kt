package jaja.co.uk.presentation.screens.more.profile

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Personal details, from the profile graph, after log-in: the customer the back end holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalDetailsFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheCustomersNameAndEmail() {
        clients.startLoggedIn("personal-details-test.realm")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.profile_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val details = navHost.childFragmentManager.fragments.single() as PersonalDetailsFragment
        val customer = clients.backend.state.customer
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (details.binding.subtitleText.text.toString() == customer.email) break // the layout's placeholder shows until then
            Thread.sleep(50)
        }

        val shown = with(details.binding) { listOf(bodyText, captionText, subtitleText).map { it.text.toString() } }
        assertEquals(listOf(customer.firstName, customer.lastName, customer.email), shown)
    }
}
