/*
 * Manages recent searches and their criteria: saving, deleting and finding by query, observing
 * criteria grouped by type, and adding or removing single criteria.
 */
package app.search.recent;

import jaja.co.uk.domain.entity.RecentSearch;
import jaja.co.uk.domain.entity.SearchCriterion;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RecentSearchRepository {
    Object delete(RecentSearch recentSearch, Continuation<? super Unit> continuation);

    /** Stores the search, replacing the one with its id. */
    Object save(RecentSearch recentSearch, Continuation<? super Unit> continuation);

    Object findByQuery(String str, Continuation<? super RecentSearch> continuation);

    /**
     * The flow maps each criterion type to its list of criteria for the given string and search.
     */
    Flow<Map<SearchCriterion.CriterionType, List<SearchCriterion>>> observeGrouped(String str, RecentSearch recentSearch);

    /**
     * Both criterion edits return the resulting RecentSearch through the continuation.
     */
    Object removeEntity(RecentSearch recentSearch, SearchCriterion searchCriterion, Continuation<? super RecentSearch> continuation);

    Object setEntity(RecentSearch recentSearch, SearchCriterion searchCriterion, Continuation<? super RecentSearch> continuation);
}
