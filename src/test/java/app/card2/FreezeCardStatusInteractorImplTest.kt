/*
 * Checks that FreezeCardStatusInteractorImpl freezes and unfreezes the stored card through a
 * card-status server. interactor() sets up Realm with one card (id 7, status "A"), a LongFetcher
 * with a fixed timestamp and a CreditCardServiceImpl over the same repository. It also returns the
 * repository, so the tests can read the card back after each call. CardServer keeps a status per
 * card id, or throws a 409 APIException with code 40102 while refuse is set.
 */
package app.card2

import androidx.test.core.app.ApplicationProvider
import app.auth3.CardStatusRemoteSource
import app.card.error.CardInteractorError
import app.mapper.CreditCardMapper
import app.repository.CreditCardRepository
import app.result.Result
import app.session.LongFetcher
import card.CreditCardServiceImpl
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CreditCardDTO
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FreezeCardStatusInteractorImplTest {

    /** The card server: keeps the status per card and refuses a change while [refuse] is set. */
    private class CardServer(var refuse: Boolean = false) : CardStatusRemoteSource {
        val statuses = mutableMapOf<Long, String>()
        /**
         * A card that was never updated reads as "A".
         */
        override suspend fun fetchLimits(accountId: Long, cardId: Long) = statuses[cardId] ?: "A"
        override suspend fun updateLimits(accountId: Long, status: String, cardId: Long): String {
            // The throw comes before the store, so a refused change leaves statuses untouched.
            if (refuse) throw APIException(ApiException.HttpException(409), code = "40102")
            statuses[cardId] = status
            return status
        }
    }

    private fun interactor(server: CardServer): Pair<FreezeCardStatusInteractorImpl, CreditCardRepository> {
        Realm.init(ApplicationProvider.getApplicationContext())
        // Every test calls this again, re-initialising Realm and saving card 7 once more under the
        // same realm name.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("cards-test.realm").build())
        val cards = CreditCardRepository("id", CreditCardDTO::class.java, CreditCardMapper(), Dispatchers.Unconfined)
        cards.save(
            CreditCard(1, null, 2, "A N OTHER", "1230", "O", 7, "AC", null, "AC", "4***1234", "1", "A", "P",
                false, "VISA", null, null, true)
        )
        val agreements = object : LongFetcher {
            // The timestamp is fixed at 42. These tests never check its value.
            override suspend fun fetchTimestamp(userId: String) = 42L
        }
        return FreezeCardStatusInteractorImpl(server, agreements, cards, CreditCardServiceImpl(cards)) to cards
    }

    @Test
    fun freezeStoresTheServersStatusAndUnfreezeTurnsItBack() = runBlocking {
        val (interactor, cards) = interactor(CardServer())

        assertEquals(Result.Success(Unit), interactor.freezeCard())
        // isFrozen is read from the stored card, so this passes only if the interactor writes the
        // server's new status back into the repository.
        assertEquals(true, cards.get(7L)!!.isFrozen)

        assertEquals(Result.Success(Unit), interactor.unfreezeCard())
        assertEquals(false, cards.get(7L)!!.isFrozen)
    }

    @Test
    fun refusedChangeIsChangeNotAllowedAndLeavesTheCard() = runBlocking {
        val (interactor, cards) = interactor(CardServer(refuse = true))

        // The 409 with code 40102 comes back as CHANGE_NOT_ALLOWED.
        assertEquals(Result.Failure(CardInteractorError.CHANGE_NOT_ALLOWED), interactor.freezeCard())
        // The stored card keeps isFrozen false after the refusal.
        assertEquals(false, cards.get(7L)!!.isFrozen)
    }
}
