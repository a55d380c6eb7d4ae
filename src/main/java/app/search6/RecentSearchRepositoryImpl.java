/*
 * Backs the recent-search store with a customer account data source: observing streams results for
 * the source's recent-search query, and clearing delegates to the source without suspending.
 */
package app.search6;

import app.search.recent.RecentSearchStore;

import datasource.CustomerAccountDataSource;

import jaja.co.uk.domain.entity.RecentSearch;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class RecentSearchRepositoryImpl implements RecentSearchStore {

    public final CustomerAccountDataSource database;

    public RecentSearchRepositoryImpl(CustomerAccountDataSource database) {
        this.database = database;
    }


    @Override
    public final Flow<List<RecentSearch>> observeRecentSearches() {
        // The query is read once when this method is called, and the returned flow is built for
        // that query.
        return database.observeRecentSearches(database.getRecentSearchQuery());
    }

    @Override
    public final Object clearAll(Continuation<? super Unit> continuation) {
        this.database.clearRecentSearches(); Object result = Unit.INSTANCE;
        // result is always Unit here, so the check never sees the suspension marker and the method
        // returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
