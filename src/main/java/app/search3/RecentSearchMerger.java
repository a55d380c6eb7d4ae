/*
 * Contract that combines transactions, a query string and a RecentSearch into criteria grouped by
 * CriterionType. The result is a LinkedHashMap, so its groups iterate in insertion order.
 */
package app.search3;

import account.timeline.AccountTransaction;
import jaja.co.uk.domain.entity.RecentSearch;
import jaja.co.uk.domain.entity.SearchCriterion;

import java.util.LinkedHashMap;
import java.util.List;

public interface RecentSearchMerger {
   LinkedHashMap<SearchCriterion.CriterionType, List<SearchCriterion>> merge(List<AccountTransaction> searches, String query, RecentSearch recentSearch);
}
