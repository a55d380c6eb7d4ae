/*
 * Checks that ReportEvdaDexInteractorImpl reports a lost or stolen card for the card stored in
 * Realm. A CreditCardRepository on a named Realm holds one card whose id argument is 9, and
 * CreditCardServiceImpl reads it back for the interactor. An inline EvdaDexRepository records each
 * card id and reason it is sent, so the test can compare the whole sequence of reports.
 */
package app.card.fendenia2

import androidx.test.core.app.ApplicationProvider
import app.auth3.EvdaDexRepository
import app.mapper.CreditCardMapper
import app.repository.CreditCardRepository
import card.CreditCardServiceImpl
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.CreditCardDTO
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportEvdaDexInteractorImplTest {

    @Test
    fun theChosenReasonIsReportedForThePrimaryCard() = runBlocking {
        // Realm has to be initialised with the application context before a configuration is set
        // or the repository is used.
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("report-card-test.realm").build())
        // Dispatchers.Unconfined starts the repository's work in the calling thread, under
        // runBlocking here.
        val cards = CreditCardRepository("id", CreditCardDTO::class.java, CreditCardMapper(), Dispatchers.Unconfined)
        cards.save(
            CreditCard(1, null, 2, "A N OTHER", "1230", "O", 9, "AC", null, "AC", "4***1234", "1", "A", "P",
                false, "VISA", null, null, true)
        )
        val reports = mutableListOf<Pair<Long, String>>()
        val server = object : EvdaDexRepository {
            override suspend fun reportEvdaDex(cardId: Long, reason: String) {
                reports += cardId to reason
            }
        }
        val interactor = ReportEvdaDexInteractorImpl(server, CreditCardServiceImpl(cards))

        // Two reports are made in this order. Each option is translated into a reason string, for
        // example REPORT_CARD_STOLEN into CARD_REPORTED_STOLEN.
        interactor.reportFendeNia(FendeNiaOption.REPORT_CARD_STOLEN)
        interactor.reportFendeNia(FendeNiaOption.REPORT_CARD_LOST)

        // Both reports carry card id 9, the card saved above, and they keep the order of the
        // calls.
        assertEquals(listOf(9L to "CARD_REPORTED_STOLEN", 9L to "CARD_REPORTED_LOST"), reports)
    }
}
