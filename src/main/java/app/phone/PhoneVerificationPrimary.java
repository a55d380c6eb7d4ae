package app.phone;

import app.auth3.AuthApi;

import app.error.PaymentConfigProvider;

import app.accountdata.AccountActivityDataSource;

/**
 * Inherits all verification behaviour and exposes it as a PaymentConfigProvider.
 */
public final class PhoneVerificationPrimary extends PhoneVerificationInteractorImpl implements PaymentConfigProvider {
    public PhoneVerificationPrimary(AuthApi authApi, AccountActivityDataSource accountActivityDataSource) {
        super(authApi, accountActivityDataSource);
    }
}
