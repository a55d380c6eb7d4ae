package app.search6;

import app.search.recent.RecentSearchCleaner;

import app.search3.SearchCleanup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchLimitCall implements RecentSearchCleaner {

    public final SearchCleanup searchLimiter;

    public SearchLimitCall(SearchCleanup searchLimiter) {
        this.searchLimiter = searchLimiter;
    }


    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Passes 10 as the trim limit; changing it changes how many entries removeDuplicates is asked to
        // keep.
        Object result = this.searchLimiter.removeDuplicates(10, continuation);
        // Only the suspension marker passes through; anything else becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
