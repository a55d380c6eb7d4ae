package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncTask {
    /**
     * Logs the customer out: a suspending unit of work that completes with Unit when finished.
     */
    Object logout(Continuation<? super Unit> continuation);
}
