package app.search3;

import account.timeline.AccountTransaction;
import jaja.co.uk.domain.entity.RecentSearch;
import jaja.co.uk.domain.entity.SearchCriterion;

import java.util.ArrayList;
import java.util.List;

public interface RecentSearchFilter {
   /**
    * Criteria found in the transactions, less those the search already holds.
    */
   ArrayList<SearchCriterion> filterTransactions(List<AccountTransaction> searches, RecentSearch recentSearch);
}
