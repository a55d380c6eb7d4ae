/*
 * Builds the home banner Refresher through AccountModule over real Realm-backed customer and
 * agreement stores. It checks which BannerState refresh gives for a verified and for a declined
 * customer when only the verified param is "ON". The order matters: Realm is set up first, then
 * the customer is saved, the toggles are refreshed and the roles are reset before Koin starts, and
 * the agreement is saved through Koin before the first refresh. Unconfined dispatchers run the
 * coroutine work on the calling thread, so each refresh sees the latest saves.
 */
package app.di.account

import agreement.Agreement
import agreement.AgreementParam
import agreement.cardactivity.AgreementParamsInteractor
import agreement2.AgreementParamsInteractorImpl
import androidx.test.core.app.ApplicationProvider
import app.auth3.AgreementParamRepository
import app.banners2.BannerState
import app.card.action.CardActionHandler
import app.card.action.CustomerRoleProviderImpl
import app.config.FeatureFlags
import app.mapper.CustomerMapper
import app.repository.CustomerRepository
import app.verify.IdvStateUseCase
import app.verify.LoanHolder
import customer.Customer
import customer.IdvProfileVerificationStatus
import dispatchers.DispatcherProvider
import dorrerio.DeviceRegistryContract
import dorrerio.FeatureAvailabilityProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CustomerDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import refresh.Refresher
import repository.AgreementRepository
import repository.BannerRepository
import store.Toggle
import java.util.Date
import app.di10.appModule as mapperModule
import app.di30.appModule as dataSourceModule

/** The home banner refresher as the Application's AccountModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountModuleTest {
    @After
    fun tearDown() {
        // Stops the global Koin context so the next test can start its own.
        stopKoin()
    }

    /**
     * A feature-flag source where only the names in enabled are on; its other members do nothing.
     */
    private class Flags(val enabled: Set<String>) : DeviceRegistryContract {
        override fun addFlagsUpdateListener(listener: DeviceRegistryContract.FlagsUpdateListener) {}
        override suspend fun fetchFlags() {}
        override fun isEnabled(name: String) = name in enabled
        override fun clear() {}
    }

    /**
     * Only the verification status varies between the saved customers.
     */
    private fun customer(status: IdvProfileVerificationStatus) = Customer(7, null, null, null, null, "Jane", "Doe",
        "07700900123", "ACTIVE", null, null, "jane@mail.com", "PRIMARY", status)

    /**
     * An agreement with a single param whose value is verifiedBanner.
     */
    private fun agreement(verifiedBanner: String) = Agreement(
        emptyList(), listOf(AgreementParam(1, "idv", "id&v_verifiedParam", verifiedBanner, null)),
        1, 7, null, Date(), null, 11, 5, "O", "Credit Card agreement"
    )

    @Test
    fun idvBannerShowsOnlyWhileItsOwnParamIsOn() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Realm must be initialised before a default configuration is set.
        Realm.init(context)
        // Its own file name keeps this Realm apart from other tests' files.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("account-module-test.realm")
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        // Unconfined runs repository work inline, so save has finished before the next line runs.
        val customers = CustomerRepository("id", CustomerDTO::class.java, CustomerMapper(), Dispatchers.Unconfined)
        customers.save(customer(IdvProfileVerificationStatus.VERIFIED))
        // Only the "idandv.ui" flag is on; the BannerRepository fake stores nothing.
        val toggles = FeatureAvailabilityProvider(FeatureFlags(), "abc", object : BannerRepository {
            override fun findAll(sortKeys: List<store.RecentSearchItem>) = emptyList<license.License>()
            override fun insertAll(data: List<license.License>) = Unit
            override fun findLicensesByLastName(lastName: String) = ArrayList<license.License>()
            override fun deleteLicensesByLastName(lastName: String) = Unit
        }, Flags(setOf("idandv.ui")))
        // Loads the flag state before LoanHolder and the use case read it.
        toggles.refresh()
        val roles = CustomerRoleProviderImpl(customers).apply { reset() }
        val koin = startKoin {
            androidContext(context)
            modules(dataSourceModule, mapperModule, AccountModule, module {
                // Work under the "RealmCoroutineDispatcher" qualifier runs inline on the test
                // thread.
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
                single<CardActionHandler> { roles }
                single { IdvStateUseCase(LoanHolder(toggles), object : Toggle {
                    override fun isEnabled() = false
                    override fun setEnabled(value: Boolean) {}
                }, customers) }
                // Both calls throw, so the test fails if refresh tries to reach the agreement back
                // end.
                single<AgreementParamsInteractor> {
                    AgreementParamsInteractorImpl(get(), object : AgreementParamRepository {
                        override suspend fun updateParam(agreementId: Long, param: AgreementParam) = error("no back end here")
                        override suspend fun fetchAgreement(agreementId: Long) = error("no back end here")
                    })
                }
                // Main and io are both Unconfined, so nothing is left pending when refresh
                // returns.
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Unconfined
                        override fun io() = Dispatchers.Unconfined
                    }
                }
            })
        }.koin
        koin.get<AgreementRepository>().save(agreement("ON"))
        // A verified customer with the verified param "ON" gets the verified banner.
        assertEquals(BannerState.IdvVerifiedBanner, koin.get<Refresher>().refresh())

        // A declined result has its own param; the verified one being on does not show it.
        customers.save(customer(IdvProfileVerificationStatus.DECLINED))
        // The same agreement with a declined customer hides the banner.
        assertEquals(BannerState.HiddenBannerState, koin.get<Refresher>().refresh())
    }
}
