/*
 * Starts Koin with retrofitModule, coreModule and appModule, plus the network bindings from the
 * test clients. It then takes the phone-verification API under its log-in qualifier and runs a
 * request-then-confirm round trip against the local back end. The code to confirm is read from the
 * back end's state between the two calls, so the request has to go first.
 */
package app.di29

import app.account.model.ConfirmPhoneVerification
import app.account.model.PhoneVerificationRequest
import app.auth3.PhoneVerificationApi
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** appModule's API wrappers, built over the clients of retrofitModule and coreModule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppModuleTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // startKoin keeps one global context, so each test has to stop it. Otherwise the next
        // startKoin in the same process throws.
        stopKoin()
        clients.close()
    }

    @Test
    fun logInPhoneCheckGoesThroughItsNamedBinding() = runBlocking {
        val koin = startKoin {
            modules(retrofitModule, coreModule, appModule, clients.networkBindings())
        }.koin
        val customer = clients.backend.state.customer
        val api = koin.get<PhoneVerificationApi>(named("log-in-phone-verification-api"))

        val started = api.requestVerification(PhoneVerificationRequest(customer.phoneNumber, "LOGIN"))
        val code = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code
        val scopeToken = api.confirmVerification(
            ConfirmPhoneVerification(started.actionReferenceId, code, started.token4Scope, customer.phoneNumber))

        // The test expects the confirmation to return the request's scope token with ".verified"
        // appended.
        assertEquals("${started.token4Scope}.verified", scopeToken)
    }
}
