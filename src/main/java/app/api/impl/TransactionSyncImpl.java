/*
 * Holds both AccountApi and CardsApi and passes this object to two blocks run by the runner's run
 * method. One block serves syncAll with no arguments, and the other serves syncTransaction with an
 * id.
 */
package app.api.impl;

import app.auth3.RemoteApi;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.AccountApi;
import app.network.service.CardsApi;

public final class TransactionSyncImpl implements RemoteApi {
    public final AccountApi service;
    public final CardsApi store;
    public final AsyncRunner runner;

    public TransactionSyncImpl(AccountApi service, CardsApi store, AsyncRunner runner) {
        this.service = service;
        this.store = store;
        this.runner = runner;
    }

    @Override // app.auth3.RemoteApi
    public Object syncAll(Continuation<Object> continuation) {
        // The block receives this object, so through the public fields it can reach either api.
        return this.runner.run(new BannersLoadContinuation(this, null), continuation);
    }

    @Override // app.auth3.RemoteApi
    public Object syncTransaction(long j, Continuation<Object> continuation) {
        // The id j is the only caller value the block receives.
        return this.runner.run(new BannersAmountUpdateContinuation(this, j, null), continuation);
    }
}
