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
     * Takes a ContinuationImpl rather than a Continuation, so only that subtype can be passed
     * here.
     */
    @Override // api.TransactionUpdateSource
    public Object syncPending(ContinuationImpl continuationImpl) {
        return this.runner.run(new PublicKeyLambda(this, null), continuationImpl);
    }

    /**
     * The block gets j, str2, str3, then str, so str moves from first to last. A finished result
     * is replaced by Unit.
     */
    @Override // api.TransactionUpdateSource
    public Object updateTransaction(long j, String str, String str2, String str3, Continuation<? super Unit> continuation) {
        Object b = this.runner.run(new ChangePhoneLambda(this, j, str2, str3, str, null), continuation);
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }

    /**
     * Same argument reorder as updateTransaction, but the runner's result is returned without Unit
     * mapping.
     */
    @Override // api.TransactionUpdateSource
    public Object updateTransactionLocal(long j, String str, String str2, String str3, ContinuationImpl continuationImpl) {
        return this.runner.run(new ValidateCvvLambda(this, j, str2, str3, str, null), continuationImpl);
    }
}
