/*
 * Resolves the credit-limit view models from ViewModelModules.viewModelModule with a test module
 * supplying their dependencies, and checks two flows. Saving a preference writes to the
 * creditLimit agreement parameter only once it exists, then sets saveEvent; the limit journey
 * yields a token, licence keys and -1 ids when no customer or account exists. params and updates
 * are shared state: the interactor reads params and records every update in updates. Each test
 * calls start first, and tearDown stops Koin.
 */
package app.viewmodels2

import agreement.AgreementParam
import agreement.cardactivity.AgreementParamsInteractor
import android.app.Application
import android.os.Looper
import app.auth2.AuthChecker
import app.account.model.CustomerAccount
import app.creditlimit.CreditLimitIncreasesViewModel
import app.customer.LatestSource
import app.customer.StatementSource
import credit.limit.RequestCreditLimitViewModel
import customer.Customer
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import license.License
import licenses.LicensesFormatter
import licenses.StringSupplier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.BannerRepository
import store.RecentSearchItem

/** The credit-limit view models as the Application's module builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelModulesTest {

    private val params = MutableStateFlow<AgreementParam?>(null)
    private val updates = mutableListOf<Pair<String, String>>()

    private val agreement = object : AgreementParamsInteractor {
        override suspend fun updateParam(param: AgreementParam, value: String): List<AgreementParam> {
            updates += param.paramName to value
            return emptyList()
        }
        // Returns the current parameter only when its name matches, and null otherwise, including
        // while params is still null.
        override suspend fun findParam(paramName: String) = params.value?.takeIf { it.paramName == paramName }
        // The name is ignored and params itself is returned, so later writes to params.value reach
        // every collector.
        override fun getParam(paramName: String): Flow<AgreementParam?> = params
    }

    private val licences = object : BannerRepository {
        // The order matters: the journey test expects these joined as name dot key,
        // comma-separated, e.g. clm and k1 give clm.k1.
        override fun findAll(sortKeys: List<RecentSearchItem>) =
            listOf(License("clm", "2020-01-01", "2099-01-01", "k1", null), License("nbo", "2020-01-01", "2099-01-01", "k2", null))
        override fun insertAll(data: List<License>) {}
        override fun findLicensesByLastName(lastName: String) = ArrayList<License>()
        override fun deleteLicensesByLastName(lastName: String) {}
    }

    private fun start() = startKoin {
        modules(ViewModelModules.viewModelModule, module {
            single<DispatcherProvider> {
                object : DispatcherProvider {
                    /**
                     * Main work runs on Robolectric's main looper, which is why each test idles it
                     * after every action; io work runs at once.
                     */
                    override fun main() = Dispatchers.Main
                    override fun io() = Dispatchers.Unconfined
                }
            }
            single<AgreementParamsInteractor> { agreement }
            single<AuthChecker> {
                object : AuthChecker {
                    override suspend fun getToken() = "token-1"
                    override suspend fun isAuthorized() = true
                }
            }
            single<LatestSource> {
                object : LatestSource {
                    override suspend fun getLatest(): Customer? = null
                    override fun observe(): Flow<Customer> = emptyFlow()
                }
            }
            single<StatementSource> {
                object : StatementSource {
                    override suspend fun load(): CustomerAccount? = null
                    override fun observeStatements(id: String): Flow<CustomerAccount> = emptyFlow()
                }
            }
            single<StringSupplier> { LicensesFormatter(licences) }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savingThePreferenceStoresItInTheCreditLimitParamThenSignalsDone() {
        start()
        val viewModel = GlobalContext.get().get<CreditLimitIncreasesViewModel>()
        // With no parameter yet this save records nothing.
        viewModel.save("OFF")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<String, String>>(), updates)

        // Once the creditLimit parameter is published and the looper idled, a second save of OFF
        // records exactly one update against it.
        params.value = AgreementParam(1, "CREDIT", "creditLimit", "AUTOMATIC", null)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.save("OFF")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("creditLimit" to "OFF"), updates)
        // Unit in saveEvent is the done signal.
        assertEquals(Unit, viewModel.saveEvent.value)
    }

    @Test
    fun newLimitJourneyGetsTokenLicencesAndMinusOneWithoutCustomerOrAccount() {
        start()
        val viewModel = GlobalContext.get().get<RequestCreditLimitViewModel>()
        viewModel.setupCLMProcess()
        shadowOf(Looper.getMainLooper()).idle()
        // The result is a triple of token, joined licence keys and an id map whose values are read
        // with asString.
        val (token, licenceKeys, ids) = viewModel.resultLiveData.value!!
        assertEquals("token-1", token)
        assertEquals("clm.k1,nbo.k2", licenceKeys)
        // Both customer sources give null or nothing, so both ids fall back to -1.
        assertEquals("-1", ids.getValue("customerId").asString)
        assertEquals("-1", ids.getValue("accountId").asString)
    }
}
