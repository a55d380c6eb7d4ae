/*
 * Suspending call that completes with a CashbackHistory value.
 */
package app.cashback2;

import app.cashback.CashbackHistory;

import kotlin.coroutines.Continuation;

public interface SuspendingFetcher {
    public Object fetch(Continuation<? super CashbackHistory> continuation);
}
