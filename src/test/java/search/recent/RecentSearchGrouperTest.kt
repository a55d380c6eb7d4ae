/*
 * Checks that RecentSearchGrouper.merge, given transactions, the typed text and an optional
 * applied search, returns suggestions keyed by criterion type in the order MERCHANT, LOCATION,
 * TAG. Repeated values appear once, in order of first appearance. When a search is applied, its
 * merchant type is left out.
 */
package search.recent

import account.timeline.AccountTransaction
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class RecentSearchGrouperTest {

    /**
     * Only the id, merchant name, place and tags vary; the id also sets the date, and every other
     * field is fixed.
     */
    private fun transaction(id: Long, name: String, place: String, tags: List<String>) = AccountTransaction(
        id, 1, 1, AccountTransaction.Merchant(name, null), AccountTransaction.Location("GB", "Leeds", place), 0, "TRX",
        name, null, "PURCHASE", "D", "GBP", "1.00", "GBP", "1.00", "GBP", "1.00", "****1234", 1, null, tags, null, 0.0,
        null, Date(id), null, "P", null, 0.0, null
    )

    /**
     * The first two transactions share a merchant and a place, so each should be suggested once.
     */
    private val transactions = listOf(
        transaction(1, "Coffee House", "Leeds Station", listOf("coffee", "work")),
        transaction(2, "Coffee House", "Leeds Station", listOf("coffee")),
        transaction(3, "Book Corner", "York", listOf("books"))
    )

    @Test
    fun suggestionsAreGroupedByTypeWithoutRepeatsOrAppliedTypes() {
        val grouper = RecentSearchGrouper(TransactionFilter())

        // Every merchant, place and tag here contains "o", so nothing is filtered out and only the
        // repeats of "Coffee House", "Leeds Station" and "coffee" are dropped.
        val all = grouper.merge(transactions, "o", null)
        assertEquals(listOf(CriterionType.MERCHANT, CriterionType.LOCATION, CriterionType.TAG), all.keys.toList())
        assertEquals(listOf("Coffee House", "Book Corner"), all.getValue(CriterionType.MERCHANT).map { it.value })
        assertEquals(listOf("Leeds Station", "York"), all.getValue(CriterionType.LOCATION).map { it.value })
        assertEquals(listOf("coffee", "work", "books"), all.getValue(CriterionType.TAG).map { it.value })

        // with a merchant applied, no merchant is suggested and the applied tag is not offered again
        val search = RecentSearch("r", mutableListOf(SearchCriterion("Coffee House", CriterionType.MERCHANT), SearchCriterion("work", CriterionType.TAG)))
        // With "co", no place matches, and the MERCHANT key disappears because a merchant is
        // applied, so only the tag "coffee" is left.
        val narrowed = grouper.merge(transactions, "co", search)
        assertEquals(listOf(CriterionType.TAG), narrowed.keys.toList())
        assertEquals(listOf("coffee"), narrowed.getValue(CriterionType.TAG).map { it.value })
    }
}
