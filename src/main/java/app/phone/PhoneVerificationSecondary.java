package app.phone;

import app.auth3.PhoneVerificationApi;

import app.error.PaymentConfigProvider;

import datasource.AccountActivityDataSource;

/**
 * Adds nothing to the interactor; its only extra interface is PaymentConfigProvider (the log-in verifier).
 */
public final class PhoneVerificationSecondary extends PhoneVerificationInteractorImpl implements PaymentConfigProvider {
    public PhoneVerificationSecondary(PhoneVerificationApi authApi, AccountActivityDataSource accountActivityDataSource) {
        super(authApi, accountActivityDataSource);
    }
}
