/*
 * Implements TokenRefresher by passing the token and continuation to Step.getKeycloakUser. The
 * refreshed user, or a suspension, goes straight back to the caller.
 */
package app.customer2;

import app.auth.keycloak.KeycloakUser;
import app.auth3.Step;
import app.customer.TokenRefresher;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.coroutines.Continuation;

/**
 * Delegates token refreshes to {@link Step}.
 */
public final class TokenValidator implements TokenRefresher {

  /**
   * This is set once in the constructor and used for every refresh.
   */
  public final Step source;

    public TokenValidator(Step source) {
        this.source = source;
    }

    @Override
  public final Object refresh(Authorization.Token token, Continuation<? super KeycloakUser> $completion) {
    return source.getKeycloakUser(token, $completion);
  }
}
