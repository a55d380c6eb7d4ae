/*
 * updateNote sends four strings and a SessionType to a single block run by the runner's run
 * method. The block is built from this object and those values, followed by a trailing null. Any
 * completed result is reduced to Unit.
 */
package app.api.impl;

import app.auth3.TrackingSource;
import dispatch.AsyncRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import service.TransactionNotesApi;
import session.SessionType;

public final class TransactionNoteImpl implements TrackingSource {
    public final TransactionNotesApi api;
    public final AsyncRunner runner;

    public TransactionNoteImpl(TransactionNotesApi api, AsyncRunner runner) {
        this.api = api;
        this.runner = runner;
    }

    @Override // app.auth3.TrackingSource
    public Object updateNote(String str, SessionType sessionType, String str2, String str3, String str4, Continuation<? super Unit> continuation) {
        // The block keeps the caller's order: str, sessionType, str2, str3, str4.
        Object b = this.runner.run(new BrazeSubscriptionGroupStatusUpdate(this, str, sessionType, str2, str3, str4, null), continuation);
        // The completed value is dropped and Unit returned; the suspension marker is kept so the
        // caller suspends.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }
}
