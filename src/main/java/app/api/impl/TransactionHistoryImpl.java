/*
 * delay loads a customer.CustomerProfile for the given id by running a FetchProfileAction block,
 * built from this object and the id, through the runner's execute. Nothing in this class itself
 * waits for a period of time.
 */
package app.api.impl;

import app.auth3.Delayer;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.AccountApi;

public final class TransactionHistoryImpl implements Delayer {
    public final AccountApi service;
    public final AsyncRunner runner;

    public TransactionHistoryImpl(AccountApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.Delayer
    public Object delay(long j, Continuation<? super customer.CustomerProfile> continuation) {
        return this.runner.execute(c -> new FetchProfileAction(this, j).invoke(c), continuation);
    }
}
