package app.phone;

import app.auth3.PhoneVerificationApi;

import app.error.PaymentConfigStore;

import datasource.AccountActivityDataSource;

/**
 * Adds nothing to the interactor; it is also typed as PaymentConfigStore (the default verifier).
 */
public final class PhoneVerificationTertiary extends PhoneVerificationInteractorImpl implements PaymentConfigStore, app.error.BaseActivity {
    public PhoneVerificationTertiary(PhoneVerificationApi authApi, AccountActivityDataSource accountActivityDataSource) {
        super(authApi, accountActivityDataSource);
    }
}
