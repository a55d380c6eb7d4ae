/*
 * Groups three operations backed by CardsApi and OnboardingAuthApi, each run as a block built from
 * this object through the runner's execute. Of the three, only requestToken overrides
 * TransactionUpdateSource; syncPending and updateTransaction are public methods of this class
 * alone.
 */
package app.api.impl;

import api.TransactionUpdateSource;
import dispatch.AsyncRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.network.service.CardsApi;
import app.network.service.OnboardingAuthApi;

public final class TransactionUpdateImpl implements TransactionUpdateSource {
    public final CardsApi service;
    public final OnboardingAuthApi store;
    public final AsyncRunner runner;

    public TransactionUpdateImpl(CardsApi service, OnboardingAuthApi store, AsyncRunner runner) {
        this.service = service;
        this.store = store;
        this.runner = runner;
    }

    /**
     * Accepts a ContinuationImpl rather than a typed Continuation and needs no other input, since
     * its block receives only this object.
     */
    public Object syncPending(ContinuationImpl continuationImpl) {
        return this.runner.execute(c -> new PublicKeyLambda(this).invoke(c), continuationImpl);
    }

    public Object updateTransaction(long j, String str, String str2, String str3, Continuation<? super Unit> continuation) {
        // The strings are reordered for the block: str2, str3, then str last.
        Object b = this.runner.execute(c -> new ChangePhoneLambda(this, j, str2, str3, str).invoke(c), continuation);
        // Any completed value becomes Unit; only the suspension marker is returned as is.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }

    @Override // api.TransactionUpdateSource
    public Object requestToken(long j, String str, String str2, String str3, Continuation<? super String> continuation) {
        // The same reordering as updateTransaction applies: str2, str3, then str.
        return this.runner.execute(c -> new ValidateCvvLambda(this, j, str2, str3, str).invoke(c), continuation);
    }
}
