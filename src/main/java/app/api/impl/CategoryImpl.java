/*
 * Handles phone verification in two steps. requestVerification turns a PhoneVerificationRequest
 * into a TokenForScope, and confirmVerification turns a ConfirmPhoneVerification into a String.
 * Each step passes this object and its request model to its own block and runs that block through
 * the runner's execute.
 */
package app.api.impl;

import api.CategoryRepository;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.account.model.ConfirmPhoneVerification;
import app.account.model.PhoneVerificationRequest;
import app.auth.keycloak.TokenForScope;
import app.network.service.OnboardingAuthApi;

public final class CategoryImpl implements CategoryRepository {
    public final OnboardingAuthApi service;
    public final AsyncRunner runner;

    public CategoryImpl(OnboardingAuthApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.CategoryRepository
    public Object requestVerification(PhoneVerificationRequest phoneVerificationRequest, Continuation<? super TokenForScope> continuation) {
        // The block receives this whole object, whose fields are public, rather than only the
        // service.
        return this.runner.execute(c -> new VerifyPhoneBlock(this, phoneVerificationRequest).invoke(c), continuation);
    }

    @Override // api.CategoryRepository
    public Object confirmVerification(ConfirmPhoneVerification confirmPhoneVerification, Continuation<? super String> continuation) {
        // Confirmation yields a String, not the TokenForScope of the request step; the runner's
        // result, or the suspension marker, is returned unchanged.
        return this.runner.execute(c -> new AdditionalCardholderPhoneConfirm(this, confirmPhoneVerification).invoke(c), continuation);
    }
}
