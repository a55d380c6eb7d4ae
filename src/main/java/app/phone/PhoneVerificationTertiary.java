package app.phone;

import app.auth3.AuthApi;

import app.error.ApiClient;

import app.accountdata.AccountActivityDataSource;

/**
 * Adds nothing to the interactor; it is also typed as ApiClient.
 */
public final class PhoneVerificationTertiary extends PhoneVerificationInteractorImpl implements ApiClient {
    public PhoneVerificationTertiary(AuthApi authApi, AccountActivityDataSource accountActivityDataSource) {
        super(authApi, accountActivityDataSource);
    }
}
