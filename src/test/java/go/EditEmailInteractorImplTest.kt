/*
 * Checks the e-mail change end to end against the local back end. BackendClients supplies the back
 * end, its HTTP clients and the session. A Realm-backed CustomerRepository holds the local
 * customer. The interactor under test is built from a PasswordImpl over OnboardingAuthApi, that
 * repository and callbacks that record saved addresses. Each test logs in, calls startVerification
 * (and, in the first test, confirmOTP), then checks the back end's customer, the local copy and
 * the saved addresses; tearDown closes the clients.
 */
package go

import androidx.test.core.app.ApplicationProvider
import app.api.impl.PasswordImpl
import app.email.EditEmailResult.VerifyFailure
import app.mapper.CustomerMapper
import app.network.service.OnboardingAuthApi
import app.repository.CustomerRepository
import app.result.Result
import client.ClientCallbacks
import config.BackendClients
import customer.Customer
import customer.IdvProfileVerificationStatus
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CustomerDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

/**
 * The change of e-mail through the app's interactor and API wrapper, against the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditEmailInteractorImplTest {
    private val clients = BackendClients()
    /**
     * The back end's customer object itself, so its email is read again at assertion time and
     * shows the change made during the test.
     */
    private val backendCustomer = clients.backend.state.customer
    /**
     * Each address passed to saveEmail, in call order; the first test expects exactly one entry.
     */
    private val savedEmails = mutableListOf<String>()
    private val callbacks = object : ClientCallbacks {
        override fun onStart(str: String) {}
        override fun onHeaders(map: Map<String, Any>) {}
        override suspend fun handle(str: String, z: Boolean) {}
        override fun onError(str: String) {}
        override fun saveEmail(str: String) {
            savedEmails += str
        }
    }
    /**
     * Realm has to be initialised and given a default configuration before the repository is
     * built, so both happen inside this initialiser; the named file keeps this test's data in its
     * own database.
     */
    private val customers = run {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("edit-email.realm").build())
        CustomerRepository("id", CustomerDTO::class.java, CustomerMapper(), Dispatchers.Unconfined)
    }
    /**
     * Built after customers because Kotlin runs property initialisers in declaration order, so the
     * repository already exists here.
     */
    private val interactor = EditEmailInteractorImpl(
        PasswordImpl(clients.client("front-end-if-core-service").create<OnboardingAuthApi>(), clients.runner),
        customers,
        callbacks,
    )

    @After
    fun tearDown() = clients.close()

    @Test
    fun newEmailIsChangedOnlyWithTheRightCode() = runBlocking {
        clients.logIn()
        // Seeds the local store with the back end customer's id, phone and current e-mail, so the
        // later read of getFirst can show the update.
        customers.save(Customer(backendCustomer.id, null, null, null, null, "Alex", "Morgan", backendCustomer.phoneNumber,
            "ACTIVE", null, null, backendCustomer.email, "PRIMARY", IdvProfileVerificationStatus.VERIFIED))

        // The cast fails the test if verification does not start; the success value is the action
        // that both confirmOTP calls pass back.
        val action = (interactor.startVerification("new@example.com") as Result.Success).value
        val code = clients.backend.state.lastChallenge(backendCustomer.phoneNumber)!!.code
        // The wrong code always differs from the real one: a real "000000" gives "111111", and any
        // other real code gives "000000".
        val wrong = interactor.confirmOTP(action, if (code == "000000") "111111" else "000000", "new@example.com")
        val right = interactor.confirmOTP(action, code, "new@example.com")

        assertEquals(VerifyFailure.WRONG_OTP, (wrong as Result.Failure).error.failureResult)
        assertEquals(Result.Success(Unit), right)
        assertEquals("new@example.com", backendCustomer.email)
        assertEquals("new@example.com", customers.getFirst()?.email)
        // A single entry shows that only the right code led to saveEmail; the wrong attempt saved
        // nothing.
        assertEquals(listOf("new@example.com"), savedEmails)
    }

    @Test
    fun theCurrentAddressIsRefusedAsAlreadyRegistered() = runBlocking {
        clients.logIn()
        // Upper-casing the current address checks that the refusal does not depend on letter case.
        val result = interactor.startVerification(backendCustomer.email.uppercase())

        assertEquals(VerifyFailure.EMAIL_ALREADY_REGISTERED, (result as Result.Failure).error.failureResult)
    }
}
