/*
 * Wraps one profile in a single-value flow, passes it to CustomerFlow and takes the first value it
 * emits, then checks that the codes O, R and C give no status, RESTRICTED and CLOSED.
 */
package customer

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The status line the home draws for a supplementary customer, from the profile's status code. */
class CustomerFlowTest {
    /**
     * Only the status code changes between calls; first() suspends until CustomerFlow emits, and
     * runBlocking returns that value straight to the caller.
     */
    private fun statusOf(code: String) = runBlocking {
        CustomerFlow(flowOf(Customer(7, null, null, null, null, "Jane", "Doe", "07700900123", code, null, null,
            "jane@mail.com", "SUPPLEMENTARY", IdvProfileVerificationStatus.NOT_VERIFIED))).first()
    }

    @Test
    fun anOpenAccountShowsNoStatusAndARestrictedOneItsOwn() {
        assertEquals(
            listOf(null, Customer.CustomerStatus.RESTRICTED, Customer.CustomerStatus.CLOSED),
            listOf("O", "R", "C").map(::statusOf),
        )
    }
}
