package app.api.impl;

import api.PasswordSource;
import dispatch.AsyncRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.service.OnboardingAuthApi;

public final class PasswordImpl implements PasswordSource {
    public final OnboardingAuthApi service;
    public final AsyncRunner runner;

    public PasswordImpl(OnboardingAuthApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    /**
     * changePassword returns the block's value as is, while resetPassword below drops it for Unit.
     */
    @Override // api.PasswordSource
    public Object changePassword(String str, Continuation<Object> continuation) {
        return this.runner.run(new ChangeEmailInitLambda(this, str, null), continuation);
    }

    /**
     * Only COROUTINE_SUSPENDED is passed back from runner.run, and any other outcome becomes Unit.
     * str, str2 and str3 keep their order.
     */
    @Override // api.PasswordSource
    public Object resetPassword(String str, String str2, String str3, Continuation<? super Unit> continuation) {
        Object b = this.runner.run(new ChangeEmailCompleteLambda(this, str, str2, str3, null), continuation);
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }
}
