/*
 * Suspending call that takes an enabled flag and completes with a CashbackBalance.
 */
package app.cashback2;

import app.cashback.CashbackBalance;

import kotlin.coroutines.Continuation;

public interface SuspendingToggle {
    public Object update(boolean enabled, Continuation<? super CashbackBalance> continuation);
}
