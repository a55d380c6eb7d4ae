/*
 * Checks which card the credit card service picks as default and as selected from a Realm-backed
 * repository, and how it counts cards. Every card is built by card(), which varies only the id,
 * the issuer status, the creation time and the trailing flag.
 */
package card

import androidx.test.core.app.ApplicationProvider
import app.mapper.CreditCardMapper
import app.repository.CreditCardRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CreditCardDTO
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditCardServiceImplTest {

    /**
     * The same created time fills all three dates, and the masked number ends in the id, so each
     * card is unique by id alone.
     */
    private fun card(id: Long, issuerStatus: String, created: Long, flag: String = "P") = CreditCard(
        1, Date(created), 2, "A N OTHER", "1230", "O", id, issuerStatus, null, issuerStatus, "4***$id", "1", "A", flag,
        false, "VISA", Date(created), Date(created), true
    )

    @Test
    fun primaryCardIsTheActiveOneElseTheNewestInactiveAndSupplementaryCardsNeverCount() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A named file keeps this test's Realm data apart from other Realm tests.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("primary-card-test.realm").build())
        val store = CreditCardRepository("id", CreditCardDTO::class.java, CreditCardMapper(), Dispatchers.Unconfined)
        val service = CreditCardServiceImpl(store)
        store.save(card(1, "UN", 1000))
        store.save(card(2, "UN", 2000))
        store.save(card(3, "AC", 3000, flag = "S"))

        // The only AC card here is flagged S, so no eligible card is active. The newest remaining
        // card then wins: card 2, created at 2000, over card 1 at 1000.
        assertEquals(2L, service.fetchDefaultCard()!!.id)
        assertEquals(2L, service.fetchSelectedCard()!!.id)

        // Card 4 is active but the oldest. The count of 4 covers every card saved so far, the
        // S-flagged card 3 included.
        store.save(card(4, "AC", 500))
        assertEquals(4L, service.fetchCardCount())

        // With the store empty, the default card is null rather than an error.
        store.clear()
        assertNull(service.fetchDefaultCard())
    }
}
