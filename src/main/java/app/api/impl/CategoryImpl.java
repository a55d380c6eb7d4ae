package app.api.impl;

import api.CategoryRepository;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.account.model.ConfirmPhoneVerification;
import app.account.model.PhoneVerificationRequest;
import phone.PhoneVerifier;
import app.network.service.OnboardingAuthApi;

/**
 * Implements the same interface over the same service type as CategoryRepositoryImpl but builds
 * different blocks, so choosing one over the other changes what runs.
 */
public final class CategoryImpl implements CategoryRepository {
    public final OnboardingAuthApi service;
    public final AsyncRunner runner;

    public CategoryImpl(OnboardingAuthApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.CategoryRepository
    public Object saveCategory(PhoneVerificationRequest phoneVerificationRequest, Continuation<Object> continuation) {
        return this.runner.run(new VerifyPhoneBlock(this, phoneVerificationRequest, null), continuation);
    }

    /**
     * The PhoneCallback goes where other methods pass a continuation, and the runner's result is
     * returned unchanged.
     */
    @Override // api.CategoryRepository
    public Object loadCategories(ConfirmPhoneVerification confirmPhoneVerification, PhoneVerifier.PhoneCallback phoneCallback) {
        return this.runner.run(new AdditionalCardholderPhoneConfirm(this, confirmPhoneVerification, null), phoneCallback);
    }
}
