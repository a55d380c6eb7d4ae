/*
 * Observes results for a recent search between two dates, exposed as an untyped flow.
 */
package app.search.recent;

import java.time.LocalDate;

import jaja.co.uk.domain.entity.RecentSearch;

import kotlinx.coroutines.flow.Flow;

public interface SearchDateRangeQuery {
    Flow observeInDateRange(RecentSearch recentSearch, LocalDate localDate, LocalDate localDate2);
}
