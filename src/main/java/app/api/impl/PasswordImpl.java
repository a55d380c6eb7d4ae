package app.api.impl;

import account.ChangeEmailAction;
import app.auth3.PendingQueue;
import dispatch.AsyncRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.service.OnboardingAuthApi;

public final class PasswordImpl implements PendingQueue {
    public final OnboardingAuthApi service;
    public final AsyncRunner runner;

    public PasswordImpl(OnboardingAuthApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.PendingQueue
    public Object sendVerification(String str, Continuation<? super ChangeEmailAction> continuation) {
        return this.runner.execute(c -> new ChangeEmailInitLambda(this, str).invoke(c), continuation);
    }

    @Override // app.auth3.PendingQueue
    public Object confirmOtp(String str, String str2, String str3, Continuation<? super Unit> continuation) {
        // b is either the suspension marker or the block's completed value.
        Object b = this.runner.execute(c -> new ChangeEmailCompleteLambda(this, str, str2, str3).invoke(c), continuation);
        // The completed value is dropped and Unit returned, as the interface promises Unit. The
        // marker must pass through untouched so the caller suspends.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }
}
