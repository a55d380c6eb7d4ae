/*
 * Saves thirteen recent searches into a Realm-backed RecentSearchRepository. It then runs the
 * cleaning through SearchLimitCall wrapping RecentSearchesValidator, and reads back the ids in the
 * repository's own sort order.
 */
package search.recent

import androidx.test.core.app.ApplicationProvider
import app.mapper.CriterionMapper
import app.mapper.RecentSearchMapper
import app.repository.RecentSearchRepository
import app.search6.SearchLimitCall
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.RecentSearchDTO
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentSearchesValidatorTest {

    @Test
    fun recentSearchesAreDeduplicatedAndTrimmedToTheTenNewest() {
        // Realm needs a context and a default configuration before the repository opens it; the
        // name gives this test its own database file.
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("recent-search-test.realm").build())
        val store = RecentSearchRepository("id", RecentSearchDTO::class.java, RecentSearchMapper(CriterionMapper()), Dispatchers.Unconfined)
        // Saves s0 to s11, dated 0 to 11000 ms, each with a different merchant.
        repeat(12) { i ->
            store.save(RecentSearch("s$i", mutableListOf(SearchCriterion("shop $i", CriterionType.MERCHANT)), Date(1_000L * i)))
        }
        // the same criteria as "s11", older: only the newest of the two stays
        store.save(RecentSearch("old", mutableListOf(SearchCriterion("shop 11", CriterionType.MERCHANT)), Date(500)))

        // deleteAll runs the validator's cleaning against the same store.
        val cleaner = SearchLimitCall(RecentSearchesValidator(store))
        runBlocking { cleaner.deleteAll() }
        val kept = store.findAll(store.getSortOrders()).map { it.id }

        // "old" repeats the criteria of s11 and is older, so it goes. Of the twelve left, trimming
        // to ten drops s0 and s1, leaving s11 down to s2, newest first.
        assertEquals((11 downTo 2).map { "s$it" }, kept)
    }
}
