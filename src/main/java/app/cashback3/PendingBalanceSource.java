/*
 * Implements SuspendingFetcher by delegating each fetch to the cashback API's history call,
 * returning its result or suspension marker unchanged.
 */
package app.cashback3;

import repository.CashbackApi;

import app.cashback.CashbackHistory;

import app.cashback2.SuspendingFetcher;

import kotlin.coroutines.Continuation;

public final class PendingBalanceSource implements SuspendingFetcher {

    public final CashbackApi source;

    public PendingBalanceSource(CashbackApi source) {
        this.source = source;
    }


    @Override
    public final Object fetch(Continuation<? super CashbackHistory> continuation) {
        return this.source.cashbackHistory(continuation);
    }
}
