/*
 * Checks that IdvStateUseCase passes on the saved customer's verification status only when the
 * identity-verification flag is on. Each status call builds the whole chain: a Realm-backed
 * CustomerRepository holding one customer, a FeatureAvailabilityProvider fed by the given enabled
 * flag names, a LoanHolder over it, and a dismissed toggle that is always off. The helper then
 * takes the first value the use case emits.
 */
package app.verify

import androidx.test.core.app.ApplicationProvider
import app.config.FeatureFlags
import app.mapper.CustomerMapper
import app.repository.CustomerRepository
import customer.Customer
import customer.IdvProfileVerificationStatus
import dorrerio.DeviceRegistryContract
import dorrerio.FeatureAvailabilityProvider
import idv.CardProvisioningStatus
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CustomerDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.BannerRepository
import store.Toggle

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdvStateUseCaseTest {
    /**
     * Flags answers isEnabled from the given set alone; its other methods do nothing, so the flags
     * never change after construction.
     */
    private class Flags(val enabled: Set<String>) : DeviceRegistryContract {
        override fun addFlagsUpdateListener(listener: DeviceRegistryContract.FlagsUpdateListener) {}
        override suspend fun fetchFlags() {}
        override fun isEnabled(name: String) = name in enabled
        override fun clear() {}
    }

    private val dismissed = object : Toggle {
        override fun isEnabled() = false
        override fun setEnabled(value: Boolean) {}
    }

    private fun status(flags: Set<String>, verification: IdvProfileVerificationStatus) = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        // Both calls in the test use the same named Realm file and save a customer with the same
        // id, 7.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("idv-state.realm").build())
        val customers = CustomerRepository("id", CustomerDTO::class.java, CustomerMapper(), Dispatchers.Unconfined)
        customers.save(Customer(7, null, null, null, null, "Jane", "Doe", "07700900123", "ACTIVE", null, null,
            "jane@mail.com", "PRIMARY", verification))
        val toggles = FeatureAvailabilityProvider(FeatureFlags(), "abc", object : BannerRepository {
            override fun findAll(sortKeys: List<store.RecentSearchItem>) = emptyList<license.License>()
            override fun insertAll(data: List<license.License>) = Unit
            override fun findLicensesByLastName(lastName: String) = ArrayList<license.License>()
            override fun deleteLicensesByLastName(lastName: String) = Unit
        }, Flags(flags))
        // refresh is awaited before the use case runs, so the provider has read the given flags
        // first.
        toggles.refresh()
        IdvStateUseCase(LoanHolder(toggles), dismissed, customers).execute().first()
    }

    @Test
    fun verificationStatusIsShownOnlyWhileIdentityVerificationIsOn() {
        // The same VERIFIED customer gives VERIFIED with the idandv.ui flag and UNAVAILABLE with
        // no flags.
        assertEquals(CardProvisioningStatus.VERIFIED, status(setOf("idandv.ui"), IdvProfileVerificationStatus.VERIFIED))
        assertEquals(CardProvisioningStatus.UNAVAILABLE, status(emptySet(), IdvProfileVerificationStatus.VERIFIED))
    }
}
