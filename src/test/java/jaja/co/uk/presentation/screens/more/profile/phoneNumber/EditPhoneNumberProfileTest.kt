package jaja.co.uk.presentation.screens.more.profile.phoneNumber

import android.app.Application
import app.cvv.api.ViewModelDependency
import app.error.PaymentConfigStore
import app.money.PhoneNumberFormat
import app.result.Result
import config.BackendClients
import jaja.co.uk.presentation.screens.more.profile.PersonalDetailsFragment
import jaja.co.uk.presentation.screens.more.profile.hostProfileGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The phone change as the edit-phone chat and its card check make it, against the local back end:
 * the new number, confirmed by its code and the card's CVV, is the one personal details show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneNumberProfileTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun newNumberConfirmedByCodeShowsInPersonalDetails() {
        clients.startLoggedIn("edit-phone-test.realm")
        val koin = GlobalContext.get()
        // The cards as the card tab's refresh stores them (its member is named deleteAll).
        runBlocking { koin.get<app.card.CardRepository>().refresh() }
        val verifier = koin.get<PaymentConfigStore>()
        val newNumber = "+447700900999"
        val scope = runBlocking {
            val started = (verifier.startVerification(newNumber, "PHONE_UPDATE", null) as Result.Success).value
            val code = clients.backend.state.lastChallenge(newNumber)!!.code
            (verifier.sendVerificationCode(newNumber, "PHONE_UPDATE", code, started, null) as Result.Success).value
        }
        val cvv = clients.backend.state.customer.cards.first { it.primary }.cvv
        assertEquals(Result.Success(Unit), runBlocking { koin.get<ViewModelDependency>().validateCvv(cvv, scope, newNumber) })

        val navHost = hostProfileGraph()
        val details = { navHost.childFragmentManager.fragments.single() as PersonalDetailsFragment }
        val shown = PhoneNumberFormat.format(newNumber, PhoneNumberFormat.Mode.UI)
        clients.idleUntil { details().binding.linkText.text.toString() == shown }
        assertEquals(newNumber, clients.backend.state.customer.phoneNumber)
    }
}
