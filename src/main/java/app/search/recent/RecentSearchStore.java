/*
 * Clears all recent searches, and exposes the full list of them as a flow of lists.
 */
package app.search.recent;

import jaja.co.uk.domain.entity.RecentSearch;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RecentSearchStore {
    Object clearAll(Continuation<? super Unit> continuation);

    Flow<List<RecentSearch>> observeRecentSearches();
}
