package app.phone;

import app.auth3.PhoneVerificationApi;

import app.error.ApiClient;

import datasource.AccountActivityDataSource;

/**
 * Inherits all verification behaviour and exposes it as an ApiClient (the additional cardholder's verifier).
 */
public final class PhoneVerificationPrimary extends PhoneVerificationInteractorImpl implements ApiClient {
    public PhoneVerificationPrimary(PhoneVerificationApi authApi, AccountActivityDataSource accountActivityDataSource) {
        super(authApi, accountActivityDataSource);
    }
}
