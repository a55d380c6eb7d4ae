/*
 * Implements AuthorizationRepository purely by forwarding to a Step: both OTP verification and
 * token authorization pass their arguments and the caller's continuation through unchanged, so
 * suspension and results come straight from the delegate.
 */
package bridge;

import app.auth3.Step;

import auth.AuthorizationRepository;

import jaja.co.uk.domain.entity.Authorization;

public final class DelegatingAuthorizationRepository implements AuthorizationRepository {
    public final Step delegate;

    public DelegatingAuthorizationRepository(Step delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object verifyOtp(String otp, String scheme, VerifyOtpContinuation cont) {
        return this.delegate.verifyOtp(otp, scheme, cont);
    }

    @Override
    public final Object authorizeWithToken(Authorization.Token token, AuthorizeWithTokenContinuation continuation) {
        return this.delegate.authorizeWithToken(token, continuation);
    }
}
