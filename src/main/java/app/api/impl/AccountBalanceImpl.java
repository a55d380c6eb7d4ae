/*
 * Answers fetchBalance by building a RepaymentInfoContinuation from this object and the id and
 * handing it, with the caller's continuation, to the runner's run method. Whatever run returns is
 * passed back unchanged.
 */
package app.api.impl;

import api.AccountBalanceSource;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.OnboardingAuthApi;

public final class AccountBalanceImpl implements AccountBalanceSource {
    public final OnboardingAuthApi service;
    public final AsyncRunner runner;

    public AccountBalanceImpl(OnboardingAuthApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.AccountBalanceSource
    public Object fetchBalance(long j, Continuation<Object> continuation) {
        // The result may be the coroutine suspension marker rather than a value; it is returned as
        // is, so the caller suspends when the runner does.
        return this.runner.run(new RepaymentInfoContinuation(this, j, null), continuation);
    }
}
