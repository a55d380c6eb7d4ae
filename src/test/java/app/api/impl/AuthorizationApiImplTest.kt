/*
 * Exercises the sign-in client against the back end state's customer. A correct phone number and
 * passcode give a token whose user id is that customer's. A wrong passcode fails as unauthorized.
 */
package app.api.impl

import config.BackendClients
import jaja.co.uk.domain.api.exceptions.APIException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorizationApiImplTest {
    /**
     * JUnit makes a new instance for each test, so every test gets fresh clients, closed after it
     * runs.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun phoneNumberAndPasscodeGiveATokenOfThatCustomer() = runBlocking {
        val customer = clients.backend.state.customer
        val token = clients.signIn.fetchToken(customer.phoneNumber, customer.passcode)

        assertEquals(customer.id, clients.signIn.getUserId(token))
    }

    @Test
    fun wrongPasscodeIsRefused() = runBlocking {
        // runCatching turns the expected throw into a value whose type can be checked.
        val error = runCatching { clients.signIn.fetchToken(clients.backend.state.customer.phoneNumber, "000000") }.exceptionOrNull()
        assertTrue(error is APIException && error.isUnauthorized)
    }
}
