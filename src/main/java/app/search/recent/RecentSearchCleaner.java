/*
 * Deletes every stored recent search as one suspending operation that returns Unit.
 */
package app.search.recent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecentSearchCleaner {
    Object deleteAll(Continuation<? super Unit> continuation);
}
