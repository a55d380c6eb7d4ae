/*
 * Wires the data-source, mapper and CvvModule modules over an encrypted Realm file. It adds a stub
 * address service and a client-callbacks object that records every header map it is given. The
 * first test stores a customer and an address, then drives an update through the EventTransformer.
 * It expects the stored ids and type in the request sent to the stub, the stub's answer kept in
 * the address repository, and the postcode reported once through onHeaders. The second test clears
 * the customer first and expects the update to fail before the stub is called.
 */
package app.di6

import androidx.test.core.app.ApplicationProvider
import app.auth3.AddressService
import app.customer.EventTransformer
import client.ClientCallbacks
import customer.Customer
import customer.CustomerAddress
import customer.IdvProfileVerificationStatus
import datasource.AccountActivityDataSource
import datasource.AddressRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.domain.api.exceptions.APIException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.di10.appModule as mapperModule
import app.di30.appModule as dataSourceModule

/** The customer's address update as the Application's CvvModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CvvModuleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** The back end's address store: gives each address it stores the next version of the line. */
    private val backEnd = object : AddressService {
        // Each request is copied as it arrives, so a later change to the caller's object does not
        // alter what was recorded.
        val received = mutableListOf<CustomerAddress>()
        override suspend fun updateAddress(address: CustomerAddress): CustomerAddress {
            received += address.copy()
            // The appended " (verified)" lets the assertions tell the stub's answer apart from the
            // address that was sent.
            return address.copy(addressLine1 = address.addressLine1 + " (verified)")
        }
    }

    /**
     * Collects every map passed to onHeaders. The first test expects exactly one, holding the
     * customer's postcode.
     */
    private val reported = mutableListOf<Map<String, Any>>()

    private fun koin(): Koin {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Realm.init(context)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("cvv-module-test.realm")
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        return startKoin {
            androidContext(context)
            modules(dataSourceModule, mapperModule, CvvModule.cvvModule, module {
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
                single<AddressService> { backEnd }
                single<ClientCallbacks> {
                    object : ClientCallbacks {
                        override fun onStart(str: String) {}
                        override fun onHeaders(map: Map<String, Any>) { reported += map }
                        override suspend fun handle(str: String, z: Boolean) {}
                        override fun onError(str: String) {}
                        override fun saveEmail(str: String) {}
                    }
                }
            })
        }.koin
    }

    @Test
    fun anAddressUpdateIsSentForTheStoredCustomerAndTheAnswerKept() = runBlocking {
        val koin = koin()
        koin.get<AccountActivityDataSource>().save(
            Customer(7, null, null, null, null, "Jane", "Doe", "07700900123", "ACTIVE", null, null,
                "jane@mail.com", "PRIMARY", IdvProfileVerificationStatus.VERIFIED)
        )
        koin.get<AddressRepository>().save(CustomerAddress(id = 31, customerId = 7, addressLine1 = "1 Old Road", type = "HOME"))

        // The address passed in has id 99 and customer 1. The assertions expect the sent request
        // to carry instead the stored address's id 31, the stored customer's id 7 and the stored
        // type HOME, while the new first line and postcode are kept.
        val result = koin.get<EventTransformer>().updateAddress(
            CustomerAddress(id = 99, customerId = 1, addressLine1 = "2 New Street", addressPostCode = "LS1 4AP")
        )

        assertEquals(31L, backEnd.received.single().id)
        assertEquals(7L, backEnd.received.single().customerId)
        assertEquals("HOME", backEnd.received.single().type)
        assertEquals("2 New Street (verified)", result.addressLine1)
        // getFirst must now return the stub's answer, not "1 Old Road". This shows the response
        // was saved over the stored address.
        assertEquals("2 New Street (verified)", koin.get<AddressRepository>().getFirst()?.addressLine1)
        assertEquals("LS1 4AP", reported.single()["Customer Postcode"])
    }

    @Test
    fun withoutAStoredCustomerNothingIsSent() = runBlocking {
        val koin = koin()
        // Both tests use the same Realm file name, so the customer saved by the other test may
        // still be stored. Clearing it makes the empty case hold in either order.
        koin.get<AccountActivityDataSource>().clear()
        val failure = runCatching { koin.get<EventTransformer>().updateAddress(CustomerAddress(addressLine1 = "2 New Street")) }
        // The failure must be an APIException and the stub must have recorded nothing. This means
        // the missing customer is detected before the back-end call.
        assertTrue(failure.exceptionOrNull() is APIException)
        assertTrue(backEnd.received.isEmpty())
    }
}
