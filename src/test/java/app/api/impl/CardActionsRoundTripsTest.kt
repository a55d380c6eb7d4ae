/*
 * Each test logs in the back end state's customer, gets an API from Koin and checks the answer
 * against that customer's data, including the errors on a repeated or wrong request. Koin is
 * started for each test instance with the app's modules, the clients' network bindings and a
 * FileSaver that writes into a temporary directory. tearDown stops Koin before it closes the
 * clients; without stopKoin, the next instance's startKoin would fail because Koin is already
 * started.
 */
package app.api.impl

import api.ScheduleSource
import api.TransactionUpdateSource
import app.auth.EncryptedPayloadFactory
import app.auth3.CardGateway
import app.auth3.DirectDebitApi
import app.auth3.PinApi
import app.auth3.ReportService
import app.download.FileSaver
import app.logging.service.LogService
import app.di29.appModule
import app.di29.coreModule
import app.di29.retrofitModule
import config.BackendClients
import jaja.co.uk.domain.api.exceptions.APIException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Card actions (view PIN, replacement), the partner profile and the transactions report, through
 * appModule's bindings over the clients of retrofitModule and coreModule, to the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardActionsRoundTripsTest {
    private val clients = BackendClients()
    private val customer = clients.backend.state.customer
    private val dir = java.nio.file.Files.createTempDirectory("reports").toFile()
    private val koin = startKoin {
        modules(retrofitModule, coreModule, appModule, clients.networkBindings(), module {
            // The saver writes the response body's bytes under the given name in this instance's
            // directory and returns that file.
            single { FileSaver { name, body, _ -> java.io.File(dir, name).apply { writeBytes(body.bytes()) } } }
        })
    }.koin

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /**
     * Turns the passcode into a key and secret, then asks for a VIEW_PIN token for the customer's
     * first card with that key's id.
     */
    private suspend fun viewPinToken(passcode: String): String {
        val (key, secret) = EncryptedPayloadFactory(koin.get(), LogService()).read(passcode)
        return koin.get<TransactionUpdateSource>().requestToken(customer.cards.first().id, "VIEW_PIN", key.keyId, secret)
    }

    @Test
    fun viewPinTokenGivesThePinOnce() = runBlocking {
        clients.logIn()
        val pins = koin.get<PinApi>()
        val card = customer.cards.first()
        val token = viewPinToken(card.cvv)

        assertEquals(card.pin, pins.exchange(card.id, token))
        // A second exchange of the same token fails, so the token works only once.
        assertEquals("13101", (runCatching { pins.exchange(card.id, token) }.exceptionOrNull() as APIException).code)
    }

    @Test
    fun cardDetailsComeFromTheCardService() = runBlocking {
        clients.logIn()
        val card = customer.cards.first()

        val details = koin.get<CardGateway>().getCardDetails(card.id)

        assertEquals(listOf(card.holder, card.number, "1228"), listOf(details.holderName, details.number, details.expiryDate))
    }

    @Test
    fun wrongPasscodeGetsNoScopeToken() = runBlocking {
        clients.logIn()
        // A wrong passcode already fails at the token request, before any PIN exchange.
        assertEquals("40101", (runCatching { viewPinToken("000000") }.exceptionOrNull() as APIException).code)
    }

    @Test
    fun replacementIsOrderedOnce() = runBlocking {
        clients.logIn()
        val replacement = koin.get<ScheduleSource>()
        val card = customer.cards.first()

        replacement.scheduleRange(System.currentTimeMillis(), customer.accountId, card.id)

        // The order shows up on the back end state's card object, which the test reads directly.
        assertTrue(card.replacementOrdered)
        val again = runCatching { replacement.scheduleRange(System.currentTimeMillis(), customer.accountId, card.id) }
        assertEquals("15", (again.exceptionOrNull() as APIException).code)
    }

    @Test
    fun partnerProfileIsLinkedBySignInCode() = runBlocking {
        clients.logIn()
        val partner = koin.get<DirectDebitApi>()

        // The current profile fails until fetchProfile links one by its code; after that, it
        // returns the customer's e-mail.
        assertTrue(runCatching { partner.fetchCurrentProfile() }.exceptionOrNull() is APIException)
        assertEquals(customer.firstName, partner.fetchProfile("code-1", "verifier-1").getFirstName())
        assertEquals(customer.email, partner.fetchCurrentProfile().getEmail())
    }

    @Test
    fun reportHoldsTheMerchantsTransactions() = runBlocking {
        clients.logIn()
        val reports = koin.get<ReportService>()
        val merchant = customer.transactions.first().merchant

        val file = reports.getReport("report.pdf", customer.accountId, "", merchant, listOf(""), "", "", "pdf")

        // ISO-8859-1 maps each byte to one char, so the PDF's bytes can be searched as text.
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF") && text.contains(merchant))
        // No other merchant's name appears in the report, so it is filtered to the chosen
        // merchant.
        assertTrue(customer.transactions.filter { it.merchant != merchant }.none { text.contains(it.merchant) })
    }
}
