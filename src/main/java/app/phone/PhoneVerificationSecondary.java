package app.phone;

import app.auth3.AuthApi;

import app.error.PaymentConfigStore;

import app.accountdata.AccountActivityDataSource;

/**
 * Adds nothing to the interactor; its only extra interface is PaymentConfigStore.
 */
public final class PhoneVerificationSecondary extends PhoneVerificationInteractorImpl implements PaymentConfigStore {
    public PhoneVerificationSecondary(AuthApi authApi, AccountActivityDataSource accountActivityDataSource) {
        super(authApi, accountActivityDataSource);
    }
}
