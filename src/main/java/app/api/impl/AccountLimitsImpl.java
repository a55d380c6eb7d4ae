/*
 * Wraps two card-status operations on CardsApi. Each method builds a one-shot call object from the
 * service and its arguments, then runs it through the runner's execute, returning either the
 * String result or the suspension marker.
 */
package app.api.impl;

import app.auth3.CardStatusRemoteSource;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.CardsApi;

public final class AccountLimitsImpl implements CardStatusRemoteSource {
    public final CardsApi service;
    public final AsyncRunner runner;

    public AccountLimitsImpl(CardsApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.CardStatusRemoteSource
    public Object fetchLimits(long j, long j2, Continuation<? super String> continuation) {
        // A new GetCardStatusCall is made inside the lambda each time it runs, so no call state
        // carries over between requests.
        return this.runner.execute(c -> new GetCardStatusCall(this.service, j, j2).run(c), continuation);
    }

    @Override // app.auth3.CardStatusRemoteSource
    public Object updateLimits(long j, String str, long j2, Continuation<? super String> continuation) {
        // Keep this order: str is passed last, after j2, not in the interface's parameter order.
        return this.runner.execute(c -> new ChangeCardStatusCall(this.service, j, j2, str).run(c), continuation);
    }
}
