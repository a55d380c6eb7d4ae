package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncTask {
    /**
     * A suspending unit of work that completes with Unit when finished.
     */
    Object run(Continuation<? super Unit> continuation);
}
