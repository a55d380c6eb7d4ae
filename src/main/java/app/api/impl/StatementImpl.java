/*
 * Fetches the NextRepayment for an id by making a LoadNextRepaymentCall on the network
 * StatementApi and running it through the runner's execute.
 */
package app.api.impl;

import api.StatementSource;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.account.model.NextRepayment;
import app.network.service.StatementApi;

public final class StatementImpl implements StatementSource {
    public final StatementApi service;
    public final AsyncRunner runner;

    public StatementImpl(StatementApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.StatementSource
    public Object fetchStatement(long j, Continuation<? super NextRepayment> continuation) {
        // A new call object is created each time the lambda runs, so separate requests share no
        // call state.
        return this.runner.execute(c -> new LoadNextRepaymentCall(this.service, j).run(c), continuation);
    }
}
