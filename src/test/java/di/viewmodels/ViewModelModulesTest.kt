/*
 * Resolves view models from ViewModelModules.viewModelModule plus a small module of test bindings,
 * and drives them as a screen would. The first two tests reach the local back end through
 * BackendClients; the third uses only the validators module. LiveData values are read through
 * awaitValue, which runs the main looper between polls. tearDown stops Koin first and then closes
 * the clients, which stops the back end and clears the host setting.
 */
package di.viewmodels

import analytics.Analytics
import android.os.Looper
import agreement.Agreement
import agreement.cardactivity.AgreementStateInteractor
import androidx.test.core.app.ApplicationProvider
import app.api.impl.AddressSearchAPIImpl
import app.search2.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.di.modules4.AppModule as ValidatorsModule
import app.api.impl.CustomerEditActionsAPIImpl
import app.customer.CustomerEditor
import app.customer2.EditActionsDelegate
import app.mapper.CustomerAddressMapper
import app.network.service.OnboardingAuthApi
import app.repository.CustomerAddressRepository
import customer.CustomerAddress
import datasource.AddressRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CustomerAddressDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import profile.address.CurrentCustomerAddressViewModel
import app.network.service.AddressApi
import app.updateaddress.UpdateCustomerAddressViewModel
import config.BackendClients
import config.HttpClientFactory
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import interceptors.JsonHeaderInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.create
import app.repository.AddressRepository as AddressSearch

/** The address look-up as the Application's view-model module builds it, against the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewModelModulesTest {
    /**
     * Creating BackendClients starts the local back end and sets the property that sends the
     * placeholder hosts to it, so any client built later in a test talks to it.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /**
     * Polls up to 200 times. Each round idles the main looper so posted values are delivered, then
     * sleeps 20 ms, which is about 4 s of sleep in all. The first non-null read is returned; if
     * none comes, error() throws IllegalStateException.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value")
    }

    @Test
    fun aPostcodeQueryGivesSuggestionsAndThePickedOneItsFullAddress() {
        // A client of its own for the address capture service, with timeouts of 2 and 3 where
        // BackendClients passes 30 and 180; the back end property still routes it to the local
        // server.
        val capture = HttpClientFactory(clients.gson, Analytics(), JsonHeaderInterceptor())
            .create(2, 3, "https://api.edq.com/capture/address/v2/").create<AddressApi>()
        val koin = startKoin {
            modules(ViewModelModules.viewModelModule, module {
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                // The address search that the view model resolves uses this capture client and the
                // shared runner.
                single<AddressSearch> { AddressSearchAPIImpl(capture, clients.runner, "YOUR_EDQ_TOKEN") }
            })
        }.koin
        val viewModel = koin.get<UpdateCustomerAddressViewModel>()

        // The test makes no search call itself: the suggestions awaited next come only from the
        // view model reacting to this field.
        viewModel.queryField.set(" high street ")
        val suggestions = awaitValue { viewModel.suggestions.value }
        // Picking the first suggestion asks for its full address, which is posted to
        // formattedAddress; the asserts then expect two suggestions and an address on High Street,
        // LS1 1AA.
        viewModel.formatAddress(suggestions.first())
        val address = awaitValue { viewModel.formattedAddress.value }

        assertEquals(2, suggestions.size)
        assertEquals("LS1 1AA", address.postCode)
        assertEquals("High Street", address.street)
    }

    @Test
    fun theCurrentAddressShowsWithTheBackEndsAnswerWhetherItMayChange() {
        // Logs the back end's customer in first, so that the token interceptors have an access
        // token for the edit-actions call.
        runBlocking { clients.logIn() }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Realm.init(context)
        // A Realm file named for this test keeps the saved address apart from other tests' data.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("current-address.realm").build())
        // Given Dispatchers.Unconfined, the repository starts its coroutines on the calling
        // thread.
        val addresses = CustomerAddressRepository("customerId", CustomerAddressDTO::class.java, CustomerAddressMapper(), Dispatchers.Unconfined)
        addresses.save(CustomerAddress(id = 1, customerId = 7, addressLine1 = "1 High Street", addressPostCode = "LS1 1AA"))
        val koin = startKoin {
            modules(ViewModelModules.viewModelModule, module {
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                single<AddressRepository> { addresses }
                single<CustomerEditor> {
                    // The edit-actions client is built by BackendClients for the core service, so
                    // the eligibility answer comes from the local back end.
                    EditActionsDelegate(CustomerEditActionsAPIImpl(clients.client("front-end-if-core-service").create<OnboardingAuthApi>(), clients.runner))
                }
                // The agreement's state is not what this screen's address job reads.
                single<AgreementStateInteractor> {
                    // The address screen needs an AgreementStateInteractor, and this one answers
                    // with fixed flows; loadAgreement throws, so the test fails if the view model
                    // ever calls it.
                    object : AgreementStateInteractor {
                        override fun getStateFlow() = flowOf(true)
                        override fun getStatusFlow() = flowOf<Agreement.Status2>()
                        override fun getNoPendingFlow() = flowOf(false)
                        override suspend fun pendingAgreements() = false
                        override suspend fun loadAgreement() = error("not used")
                    }
                }
            })
        }.koin
        val viewModel = koin.get<CurrentCustomerAddressViewModel>()
        // addressList is observed so it is active, because a LiveData may start its work only once
        // it has an active observer.
        viewModel.addressList.observeForever {}

        // isEligible comes from the back end through the edit-actions client; addressList comes
        // from the Realm save above.
        assertEquals(true, awaitValue { viewModel.isEligible.value })
        assertEquals("1 High Street", awaitValue { viewModel.addressList.value }.addressLine1)
    }

    @Test
    fun theManualAddressFormAllowsSearchOnlyWhileEveryFieldIsValid() {
        // The validators module builds its validators from an Android context, so androidContext
        // is set here, unlike in the other two tests.
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(ViewModelModules.viewModelModule, ValidatorsModule.appModule, module {
                single<DispatcherProvider> { DefaultDispatcherProvider() }
            })
        }.koin
        val form = koin.get<SearchViewModel>()

        // All four fields get values that their validators accept, so searchEnabled reads true;
        // nameInput is then cut to "LS1", which is rejected, and searchEnabled turns false.
        form.searchQuery.set("Flat 2")
        form.nameInput.set("LS1 1AB")
        form.cityInput.set("High Street")
        form.zipInput.set("Leeds")
        // No looper is idled before this read, so the test passes only if searchEnabled updates in
        // step with each field set.
        val complete = form.searchEnabled.get()
        form.nameInput.set("LS1")

        assertTrue(complete == true)
        assertFalse(form.searchEnabled.get() == true)
    }
}
