/*
 * Hosts BalanceTransferAddValueFragment on its own in a bare AppCompatActivity, through a
 * NavHostFragment whose graph opens on the form. Koin holds only a dispatcher provider, the three
 * validators and BalanceTransferModule. The activity's BalanceTransferViewModel is fetched before
 * the form is shown, and the final read of selectedTransfers shows the form adds its transfer to
 * that same instance.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.addValue

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.validation.BalanceTransferAmountValidator
import app.validation.CardNumberValidator
import app.validation.CardholderNameValidator
import balancetransfer.di.BalanceTransferModule
import config.tapText
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding one card's transfer on the balance-transfer form: it joins the transfers once every field is valid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceTransferAddValueFragmentTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            androidContext(context)
            modules(module {
                // One dispatcher provider is shared. The validators are factories, so each request
                // builds a new one with the application context.
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                factory { CardNumberValidator(context) }
                factory { CardholderNameValidator(context) }
                factory { BalanceTransferAmountValidator(context) }
            }, BalanceTransferModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Advances the main looper by one second, running posted work and anything delayed up to then,
     * such as click debounces.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun validTransferIsAddedToTheTransfers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is set before the fragment inflates its views.
        activity.setTheme(R.style.AppTheme)
        val transfers = activity.getViewModel<BalanceTransferViewModel>()
        // threshold is fixed at 500.0 here, above the 250.00 entered below.
        transfers.threshold = 500.0
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.graph_balance_transfer)
        // Overriding the start destination makes the host open directly on the form.
        graph.setStartDestination(R.id.balanceTransferAddValueFragment)
        host.navController.setGraph(graph, Bundle())
        idle()
        // The form is the only child fragment, since it is the start destination and nothing else
        // is navigated to.
        val form = host.childFragmentManager.fragments.first() as BalanceTransferAddValueFragment

        form.binding.etCardHolder.setText("Alex Morgan")
        form.binding.etCardNumber.setText("4111111111111111")
        // The amount field takes the digits typed as pence.
        form.binding.amountInput.setText("25000")
        idle()
        // tapText finds the save button by its label.
        form.binding.primaryButton.run { tapText(context.getString(R.string.general_button_save)) }
        idle()

        val added = transfers.selectedTransfers.value.single()
        assertEquals("Alex Morgan", added.cardHolder)
        // The number is stored grouped in fours, and the typed 25000 pence comes back as 250.0.
        assertEquals("4111 1111 1111 1111", added.cardNumber)
        assertEquals(250.0, added.amountToTransfer, 0.001)
    }
}
