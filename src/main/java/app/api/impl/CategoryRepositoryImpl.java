/*
 * Gives the same two-step phone verification contract as CategoryRepository. requestVerification
 * maps a PhoneVerificationRequest to a TokenForScope, and confirmVerification maps a
 * ConfirmPhoneVerification to a String. Each wraps a continuation block around this object and the
 * request, and runs it with the runner's execute.
 */
package app.api.impl;

import api.CategoryRepository;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.account.model.ConfirmPhoneVerification;
import app.account.model.PhoneVerificationRequest;
import app.auth.keycloak.TokenForScope;
import app.network.service.OnboardingAuthApi;

public final class CategoryRepositoryImpl implements CategoryRepository {
    public final OnboardingAuthApi service;
    public final AsyncRunner runner;

    public CategoryRepositoryImpl(OnboardingAuthApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.CategoryRepository
    public Object requestVerification(PhoneVerificationRequest phoneVerificationRequest, Continuation<? super TokenForScope> continuation) {
        // The block is constructed inside the lambda, so a new one is built each time the runner
        // invokes it.
        return this.runner.execute(c -> new VerifyPhoneContinuation(this, phoneVerificationRequest).invoke(c), continuation);
    }

    @Override // api.CategoryRepository
    public Object confirmVerification(ConfirmPhoneVerification confirmPhoneVerification, Continuation<? super String> continuation) {
        // Returns the runner's result unchanged, which may be the suspension marker instead of the
        // String.
        return this.runner.execute(c -> new ConfirmPhoneContinuation(this, confirmPhoneVerification).invoke(c), continuation);
    }
}
