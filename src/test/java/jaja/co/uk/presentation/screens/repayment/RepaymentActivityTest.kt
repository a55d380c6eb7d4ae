package jaja.co.uk.presentation.screens.repayment

import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The repayments host starts on the payments hub while the back end's payments.ui.enabled flag is on, for a customer without a direct debit too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepaymentActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun thePaymentsFlagOpensThePaymentsHub() {
        clients.startLoggedIn("repayment-host-test.realm")
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        val activity = Robolectric.buildActivity(RepaymentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.paymentsFragment, navHost.navController.currentDestination?.id)
    }
}
