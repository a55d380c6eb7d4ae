/*
 * Checks CreditLimitFragment with the production view-model module and stubbed collaborators,
 * without a backend. The StatementSource stub returns a fixed account, and the parameter
 * interactor reads the shared params flow, which each test sets before calling open. open starts
 * Koin, hosts the fragment and drains the main looper, so the assertions see the settled screen.
 */
package jaja.co.uk.presentation.screens.credit

import agreement.AgreementParam
import agreement.cardactivity.AgreementParamsInteractor
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.model.CustomerAccount
import app.customer.StatementSource
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import app.viewmodels2.ViewModelModules
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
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
import java.util.Date

/** The manage-credit-limit screen: the account's limit, the increase preference, and the choices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditLimitFragmentTest {

    /**
     * Starts as null. A test that sets no value exercises the case where the parameter is missing.
     */
    private val params = MutableStateFlow<AgreementParam?>(null)
    /**
     * The only value asserted from this account is 2500.0, the limit the screen shows.
     */
    private val account = CustomerAccount(3, 4, 120.0, 2500.0, "GBP", 7, null, Date(), null, null, 0.0, 2380.0, 1,
        "OPEN", 120.0, 2380.0, 2500.0, "CREDIT_CARD", 0.0, null)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): AppCompatActivity {
        startKoin {
            modules(ViewModelModules.viewModelModule, module {
                // io work runs unconfined, in the calling thread, so the single idle of the main
                // looper in open is enough to settle the screen.
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single<AmountFormatter> { DefaultAmountFormatter() }
                single<StatementSource> {
                    object : StatementSource {
                        override suspend fun load(): CustomerAccount? = account
                        override fun observeStatements(id: String): Flow<CustomerAccount> = emptyFlow()
                    }
                }
                single<AgreementParamsInteractor> {
                    object : AgreementParamsInteractor {
                        /**
                         * Updates are accepted, return an empty list and leave params unchanged.
                         */
                        override suspend fun updateParam(param: AgreementParam, value: String) = emptyList<AgreementParam>()
                        override suspend fun findParam(paramName: String) = params.value
                        /**
                         * Each lookup returns the same shared flow, whatever the parameter name.
                         */
                        override fun getParam(paramName: String): Flow<AgreementParam?> = params
                    }
                }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreditLimitFragment()).commitNow()
        // Drains the main looper once, so the view model's results reach the views before the
        // test's assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun showsTheLimitAndTheStoredPreferenceWithItsChoices() {
        // A stored value of PERMISSION must show the ask-permission wording, and the general
        // action button is visible.
        params.value = AgreementParam(1, "CREDIT", "creditLimit", "PERMISSION", null)
        val host = open()
        assertEquals(DefaultAmountFormatter().format(2500.0), host.findViewById<TextView>(R.id.tvCurrentLimit).text.toString())
        assertEquals(host.getString(R.string.manage_credit_limit_increase_ask_permission),
            host.findViewById<TextView>(R.id.tvCreditLimitIncreases).text.toString())
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.btnGeneralAction).visibility)
    }

    @Test
    fun withoutTheParamThePreferenceReadsOffAndNoChoiceIsOffered() {
        // With params still null, the preference reads as off and the action button is GONE.
        val host = open()
        assertEquals(host.getString(R.string.manage_credit_limit_increase_off),
            host.findViewById<TextView>(R.id.tvCreditLimitIncreases).text.toString())
        assertEquals(View.GONE, host.findViewById<View>(R.id.btnGeneralAction).visibility)
    }
}
