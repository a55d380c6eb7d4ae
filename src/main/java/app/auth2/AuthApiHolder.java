/*
 * Immutable holder that carries one KeycloakProxyApi in a public final field.
 */
package app.auth2;

import app.auth3.KeycloakProxyApi;

public final class AuthApiHolder {
    public final KeycloakProxyApi api;

    public AuthApiHolder(KeycloakProxyApi api) {
        this.api = api;
    }
}
