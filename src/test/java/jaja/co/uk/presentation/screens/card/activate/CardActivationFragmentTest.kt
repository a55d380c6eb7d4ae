/*
 * Opens ManageCardActivity for the primary card after marking it unactivated at the back end,
 * fills the activation view model directly, taps the activate button and reads the card's issuer
 * status back from the back end. The activate helper returns the back-end card, the activity and
 * the activation fragment, so each test checks its own outcome. With the right CVV the activity
 * finishes and the status becomes AC; with a wrong one the status stays UN and an error message is
 * set.
 */
package jaja.co.uk.presentation.screens.card.activate

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth3.CardApi
import app.card.CardRepository
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import localbackend.Card
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Card activation, as manage cards opens it for a card: the card's CVV and expiry activate it at the back end and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardActivationFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** Manage cards opened for the primary card, not yet activated; [cvv] typed with its expiry and the activation asked for. */
    private fun activate(realm: String, cvv: (Card) -> String): Triple<Card, ManageCardActivity, CardActivationFragment> {
        // Set before login, so the first fetch already sees this status.
        val card = clients.backend.state.customer.cards.first { it.primary }.apply { issuerStatus = "UN" }
        clients.startLoggedIn(realm)
        val koin = GlobalContext.get()
        // The card tab has loaded the cards before manage cards opens.
        runBlocking { koin.get<CardRepository>().refresh() }
        // Fetches the cards through the API to get the CreditCard the activity expects in its
        // credit_card extra; single fails unless exactly one card has the primary card's id.
        val creditCard = runBlocking { koin.get<CardApi>().fetchCards(clients.backend.state.customer.accountId) }.single { it.id == card.id }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManageCardActivity::class.java).putExtra("credit_card", creditCard)
        val activity = Robolectric.buildActivity(ManageCardActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val screen = navHost.childFragmentManager.fragments.single() as CardActivationFragment

        // The CVV goes into the field named cardNumber. The expiry is rebuilt from its four digits
        // with a slash, so 0927 becomes 09/27.
        screen.viewModel.cardNumber.set(cvv(card))
        screen.viewModel.expiryDate.set(card.expiry.take(2) + "/" + card.expiry.drop(2))
        // Idling runs the posted work before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tapText(activity.getString(R.string.card_activation_activate_button))
        return Triple(card, activity, screen)
    }

    @Test
    fun theCardsCvvAndExpiryActivateIt() {
        val (card, activity) = activate("card-activation-test.realm") { it.cvv }
        // A successful activation closes the activity.
        clients.idleUntil { activity.isFinishing }

        assertEquals("AC", card.issuerStatus)
    }

    @Test
    fun aWrongCvvIsRefused() {
        val (card, activity, screen) = activate("card-activation-cvv-test.realm") { "999" }
        // A refused CVV leaves an error message on the view model instead of closing the screen.
        clients.idleUntil { screen.viewModel.errorMessage.value != null }

        assertEquals(activity.getString(R.string.card_activation_error_something_went_wrong), screen.viewModel.errorMessage.value)
        assertEquals("UN", card.issuerStatus)
    }
}
