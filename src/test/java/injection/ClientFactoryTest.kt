/*
 * Checks AvailabilityCheck from clientModule against a stub AddressRepository. check registers the
 * stub with Koin, calls isAvailable and returns its answer. The stub records every search's query
 * and count, then returns or throws through the given answer. Koin is stopped after each test so
 * the next one can start it again.
 */
package injection

import app.account.model.AddressSearch
import app.account.model.AddressSearchDetailed
import app.repository.AddressRepository
import domain.addresssearch.AvailabilityCheck
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The address-search client: it is available exactly when a sample search answers. */
class ClientFactoryTest {
    private val queries = mutableListOf<Pair<String, Int>>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun check(answer: () -> AddressSearch): Boolean {
        val repository = object : AddressRepository {
            // Throws if called, since the availability check is expected to use only
            // searchAddress.
            override suspend fun formatAddress(address: String): AddressSearchDetailed = error("not used")

            override suspend fun searchAddress(query: String, count: Int): AddressSearch {
                queries += query to count
                return answer()
            }
        }
        // The factory gives back the same stub object each time, so its queries go into this
        // test's list.
        startKoin { modules(clientModule, module { factory<AddressRepository> { repository } }) }
        return runBlocking { GlobalContext.get().get<AvailabilityCheck>().isAvailable() }
    }

    @Test
    fun availableWhenTheSampleSearchAnswers() {
        // Even an empty result counts as available; exactly one search is made, for "London" with
        // a count of 1.
        assertTrue(check { AddressSearch(0, 0, emptyList()) })
        assertEquals(listOf("London" to 1), queries)
    }

    @Test
    fun unavailableWhenTheSearchFails() {
        // An exception from the search gives false rather than escaping isAvailable.
        assertFalse(check { throw IllegalStateException("address service down") })
    }
}
