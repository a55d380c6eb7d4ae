/*
 * Loads a CustomerAccount for an id from AccountApi by running a CustomerAccountLoadContinuation
 * through the runner's execute. The block receives this object, whose receipts field holds the
 * api.
 */
package app.api.impl;

import api.ReceiptFetcher;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.AccountApi;

public final class ReceiptFetchImpl implements ReceiptFetcher {
    public final AccountApi receipts;
    public final AsyncRunner runner;

    public ReceiptFetchImpl(AccountApi receipts, AsyncRunner runner) {
        this.receipts = receipts;
        this.runner = runner;
    }

    @Override // api.ReceiptFetcher
    public Object syncAccount(long j, Continuation<? super app.account.model.CustomerAccount> continuation) {
        // The runner's result, value or suspension marker, is returned unchanged.
        return this.runner.execute(c -> new CustomerAccountLoadContinuation(this, j).invoke(c), continuation);
    }
}
