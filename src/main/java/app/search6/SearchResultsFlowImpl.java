/*
 * Builds a flow for a recent search within a date range: without a start date it emits 0,
 * otherwise it asks the data source to filter its items over a day-aligned span and wraps the
 * resulting transaction flow in SearchResultsSizeFlow.
 */
package app.search6;

import java.time.LocalDate;
import java.time.LocalDateTime;

import app.search.recent.SearchDateRangeQuery;

import account.timeline.AccountTransaction;

import datasource.CustomerAddressDataSource;

import jaja.co.uk.domain.entity.RecentSearch;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import store.RecentSearchItem;

public final class SearchResultsFlowImpl implements SearchDateRangeQuery {

    public final CustomerAddressDataSource searchRepo;

    public SearchResultsFlowImpl(CustomerAddressDataSource searchRepo) {
        this.searchRepo = searchRepo;
    }


    @Override
    public final Flow observeInDateRange(RecentSearch search, LocalDate start, LocalDate end) {
        Flow flowOf;
        if (start == null) {
            flowOf = FlowKt.flowOf(0);
        } else {
            CustomerAddressDataSource repo = this.searchRepo;
            List<RecentSearchItem> items = repo.getSearchItems();
            // A missing end collapses the range to the start day alone.
            LocalDate effectiveEnd = end == null ? start : end;
            LocalDateTime startDateTime = start.atStartOfDay();
            // The upper bound is midnight after effectiveEnd, so the whole end day is covered;
            // with start and end on the same day the span runs from that day's midnight to the
            // next midnight.
            LocalDateTime endDateTime = effectiveEnd.plusDays(1L).atStartOfDay();
            Flow<List<AccountTransaction>> filterTransactionsByPeriod = repo.filterTransactionsByPeriod(search, items, new Pair<>(startDateTime, endDateTime));
            flowOf = new SearchResultsSizeFlow(filterTransactionsByPeriod);
        }
        return flowOf;
    }
}
