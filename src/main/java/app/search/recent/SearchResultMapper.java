/*
 * Turns account transactions into search criteria for a recent search, and observes the
 * transactions that match a search within a SearchRange as a flow.
 */
package app.search.recent;

import account.timeline.AccountTransaction;

import app.search5.SearchRange;

import jaja.co.uk.domain.entity.RecentSearch;
import jaja.co.uk.domain.entity.SearchCriterion;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SearchResultMapper {
    List<SearchCriterion> mapToEntities(List<AccountTransaction> list, RecentSearch recentSearch);

    Flow<List<AccountTransaction>> observeResults(RecentSearch recentSearch, SearchRange searchRange);
}
