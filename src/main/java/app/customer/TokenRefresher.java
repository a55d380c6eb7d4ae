/*
 * Exchanges an authorization token for a Keycloak user through a single suspending call.
 */
package app.customer;

import app.auth.keycloak.KeycloakUser;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.coroutines.Continuation;

public interface TokenRefresher {
    Object refresh(Authorization.Token token, Continuation<? super KeycloakUser> continuation);
}
